/*
 * Binds a story screen whose MultiStateView shows the ViewState held in the storyStatus LiveData
 * of the fragment's view model. executeBindings follows the chain from fragment to view model to
 * LiveData. It registers that LiveData under local field 0, so its changes reach onFieldChange,
 * and it passes the current value to showViewState. Bit 0x1 marks a LiveData change, 0x2 a new
 * fragment and 0x4 a full refresh, and any of them reruns the whole chain.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.kennyc.view.MultiStateView;

import com.ajansnaber.goztepe.R;

import app.state.ViewState;
import app.state.ViewStateBindingsKt;
import app.match.StoryViewModel;

import se.velrivik.pitch.ui.fragment.SingleStoryFragment;

public final class SingleStoryBinding2 extends SingleStoryBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        // The fragment container takes slot 2. Slot 0 is the root CoordinatorLayout and slot 1 the
        // MultiStateView.
        sViewsWithIds.put(R.id.fragment_container, 2);
    }

    public SingleStoryBinding2(final View root, final DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private SingleStoryBinding2(final View root, final DataBindingComponent bindingComponent, final Object[] bindings) {
        // The parent keeps the container and the MultiStateView, which executeBindings drives
        // through showViewState.
        super(bindingComponent, root, (FrameLayout) bindings[2], (MultiStateView) bindings[1]);

        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.multiStateView.setTag(null);
        root.setTag(com.ajansnaber.goztepe.R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ViewState viewState = null;
        final SingleStoryFragment fragment = this.fragment;

        // 0x7 covers all three bits, so any pending change rereads the LiveData. For example, a
        // LiveData change gives 0x1 & 0x7 = 0x1 and the state is shown again.
        final long dirtyFlagsAndCAndOptInUsageErrorEmpty2 = (dirtyFlags & 0x7L);
        if (dirtyFlagsAndCAndOptInUsageErrorEmpty2 != 0) {
            final StoryViewModel viewModel = (fragment != null) ? fragment.getViewModel() : null;

            final LiveData viewModelStoryStatus1 = (viewModel != null) ? viewModel.storyStatus : null;

            // Registering in slot 0 replaces whatever LiveData was observed there before, so a new
            // fragment or view model moves observation to its LiveData, and null stops it.
            updateLiveDataRegistration(0, viewModelStoryStatus1);

            // A missing fragment, view model or LiveData leaves viewState null, and that null is
            // still passed to showViewState.
            final ViewState viewState1 = (viewModelStoryStatus1 != null) ? (ViewState) viewModelStoryStatus1.getValue() : null;
            viewState = viewState1;
        }
        if ((dirtyFlagsAndCAndOptInUsageErrorEmpty2) != 0) {
            ViewStateBindingsKt.showViewState(this.multiStateView, viewState);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean changed = false;
        // Only local field 0, the storyStatus LiveData, is observed.
        if (localFieldId != 0) {
            return false;
        }
        final LiveData ViewModelStoryStatus = (LiveData) object;
        // LiveData changes are reported with field id 0. Other ids leave the flags untouched and
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 61 is the fragment and sets bit 0x2. Any other id returns false.
        if (61 == variableId) {
            this.fragment = (SingleStoryFragment) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(61);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
