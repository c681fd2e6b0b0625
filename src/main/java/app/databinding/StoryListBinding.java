/*
 * Binds a supporters-comments list: a MultiStateView root that shows a view state and a
 * RecyclerView filled with comments. Both come from the comments view model, which is obtained
 * from the fragment held in the viewModel variable. Two LiveData objects are registered: the view
 * state as local field 0 and the comment list as field 1, and their changes set bits 0x1 and 0x2.
 * Bit 0x4 marks a new fragment and 0x8 a full refresh. Each view update runs only when a bit it
 * depends on is set.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.ajansnaber.goztepe.R;
import com.kennyc.view.MultiStateView;

import java.util.List;

import app.comments.SupportersCommentsFragment;
import app.binding.BindingConfig;
import app.state.ViewState;
import app.state.ViewStateBindingsKt;
import app.match.MatchDetailViewModel2;

import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class StoryListBinding extends ListBinding {

    public long mDirtyFlags = -1L;

    public final MultiStateView loadingView;

    public StoryListBinding(final View root, final DataBindingComponent bindingComponent) {
        // Two slots: index 0 is the root MultiStateView and index 1 the RecyclerView handed to the
        // parent.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private StoryListBinding(final View root, final DataBindingComponent bindingComponent, final Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[1]);

        this.loadingView = (MultiStateView) bindings[0];
        this.loadingView.setTag(null);
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingConfig bindingConfig = null;
        ViewState viewState = null;
        kotlin.jvm.functions.Function1 postViewClickHandler = null;
        List items = null;
        final SupportersCommentsFragment viewModel = this.viewModel;

        // 0xf covers every bit, so the comments view model is fetched whenever anything is dirty.
        final long dirtyFlagsAndViewModel = (dirtyFlags & 0xfL);
        if (dirtyFlagsAndViewModel != 0) {
            final MatchDetailViewModel2 viewModelFans = (viewModel != null) ? viewModel.getCommentsViewModel() : null;
            // 0xd is 0x1 | 0x4 | 0x8, so the view state is reread when its own LiveData, the
            // fragment or a full refresh changes. For example, dirtyFlags 0x2 (list only) gives 0
            // and this read is skipped.
            if((dirtyFlags & 0xdL) != 0) {
                // read viewModel.fans.emptyStateFans
                final LiveData viewModelFansEmptyStateFans = (viewModelFans != null) ? viewModelFans.supporterCommentsViewState : null;

                updateLiveDataRegistration(0, viewModelFansEmptyStateFans);

                viewState = (viewModelFansEmptyStateFans != null) ? (ViewState) viewModelFansEmptyStateFans.getValue() : null;
            }
            // 0xe is 0x2 | 0x4 | 0x8, so the list LiveData is reregistered and reread for a list
            // change, a new fragment or a full refresh, but not for a view-state change.
            if((dirtyFlags & 0xeL) != 0) {
                // read viewModel.fans.fansFeed
                final LiveData viewModelFansFansFeed = (viewModelFans != null) ? viewModelFans.supporterComments : null;

                updateLiveDataRegistration(1, viewModelFansFansFeed);

                items = (viewModelFansFansFeed != null) ? (List) viewModelFansFansFeed.getValue() : null;
            }
            // 0xc is 0x4 | 0x8: the click handler and adapter come straight from the fragment, so
            // neither LiveData change refetches them.
            if((dirtyFlags & 0xcL) != 0) {
                // If the fragment is null, the handler and adapter stay null and are still passed
                // to setRecyclerItems.
                if (viewModel != null) {
                    // read viewModel.commentClickHandler
                    postViewClickHandler = viewModel.commentClickHandler;
                    // read viewModel.commentsAdapter
                    bindingConfig = (BindingConfig) viewModel.getCommentsAdapter();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ViewStateBindingsKt.showViewState(this.loadingView, viewState);
        }
        // On a full pass, the adapter configuration and click handler are applied before the item
        // list is set.
        if ((dirtyFlags & 0xcL) != 0) {
            ViewExtensionsKt.setRecyclerItems(this.recyclerView, bindingConfig, postViewClickHandler);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ViewExtensionsKt.setListItems(this.recyclerView, items);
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
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean changed = false;
        // Field 1 is the comment list, handled by onChangeViewModelFansFansFeed. Any id other than
        // 0 or 1 is ignored.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            final LiveData ViewModelFansFansFeed = (LiveData) object;
            return onChangeViewModelFansFansFeed(fieldId);
        }
        final LiveData ViewModelFansEmptyStateFans = (LiveData) object;
        // LiveData changes arrive with field id 0, and that marks bit 0x1 so the view state is
        // shown again.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    /**
     * Marks bit 0x2 for a list LiveData change with field id 0. Any other field id reports no
     * change.
     */
    public final boolean onChangeViewModelFansFansFeed(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 61 stores the fragment in viewModel and sets bit 0x4. Any other id returns false.
        if (61 == variableId) {
            this.viewModel = (SupportersCommentsFragment) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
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
