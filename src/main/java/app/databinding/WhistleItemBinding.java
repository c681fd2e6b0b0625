/*
 * Binds a whistle row. The left and right icons get one shared gone state, true when the
 * MatchEvent2 view model is the very same object as the MatchEnd stored in viewModelListener. The
 * two values are stored through setVariable and setViewState, which set dirty bits 0x1 and 0x2.
 * invalidateAll sets 0x8, and executeBindings recomputes the icons whenever any of these three
 * bits is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ajansnaber.goztepe.R;
import app.events.MatchEvent2;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class WhistleItemBinding extends AbstractViewModelBinding {
    /**
     * Maps R.id.whistle to slot 3 of the four mapped bindings.
     */
    public static final SparseIntArray sViewsWithIds;
    public final AppCompatImageView leftIcon;
    public final AppCompatImageView rightIcon;
    /**
     * Bits: 0x1 MatchEnd variable, 0x2 view model, 0x8 full invalidate.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.whistle, 3);
    }

    public WhistleItemBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    /**
     * Slot 0 is the root layout and slots 1 and 2 the icons; slot 3 is located by id but not kept.
     */
    private WhistleItemBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root);
        this.mDirtyFlags = -1;

        ((ConstraintLayout) bindings[0]).setTag(null);
        this.leftIcon = (AppCompatImageView) bindings[1];
        this.leftIcon.setTag(null);
        this.rightIcon = (AppCompatImageView) bindings[2];
        this.rightIcon.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;

        // Snapshot and clear under the lock so a change during binding schedules another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        final MatchEvent2.MatchEnd viewModelListener = this.viewModelListener;
        final MatchEvent2 viewModel = this.viewModel;

        boolean isSameEvent = false;
        // 0xb is 0x1 | 0x2 | 0x8, the only bits this binding sets.
        final long maskedFlags = dirtyFlags & 0xbL;
        // Reference comparison: true only when both fields hold the identical object, or both are
        // null. On a first pass with neither set, both are null and the icons get true.
        if (maskedFlags != 0L && viewModel == viewModelListener) {
            isSameEvent = true;
        }

        if (maskedFlags != 0L) {
            ViewExtensionsKt.setGoneState(this.leftIcon, isSameEvent);
            ViewExtensionsKt.setGoneState(this.rightIcon, isSameEvent);
        }
    }

    /**
     * There is no included binding, so only this binding's own mask counts.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Replaces the mask with 0x8, which lies inside 0xb, so the next pass recomputes the icons.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Nothing is observed here, so a field change never marks this binding dirty.
     */
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Ids 109 and 87 store their value and set its bit. Id 111 is accepted and cast, but its value
     * is not kept, so it triggers no rebind.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (109 == variableId) {
            viewModelListener = (MatchEvent2.MatchEnd) variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(109);
            requestRebind();
        } else if (87 == variableId) {
            setViewState((MatchEvent2) variable);
        } else if (111 == variableId) {
            MatchEvent2.MatchStart matchStart = (MatchEvent2.MatchStart) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public final void setViewState(MatchEvent2 variable) {
        this.viewModel = variable;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(87);
        requestRebind();
    }
}
