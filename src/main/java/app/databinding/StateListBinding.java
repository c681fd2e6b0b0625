/*
 * Binds a recycler view inside a MultiStateView to a ClubCommentsFragment set as variable 61.
 * executeBindings reaches through the fragment's getViewModel() to two LiveData, clubFeed and
 * clubFeedViewState, and registers them as local fields 0 and 1. It pushes the feed list into the
 * recycler and the view state into the state view, and applies the fragment's adapter config and
 * comment-click function to the recycler. A change to either LiveData comes back through
 * onFieldChange, sets bit 1 or 2, and rebinds only the matching view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.ajansnaber.goztepe.R;
import com.kennyc.view.MultiStateView;

import java.util.List;

import app.binding.BindingConfig;
import app.comments.ClubCommentsFragment;
import app.match.MatchDetailViewModel2;
import app.state.ViewState;
import app.state.ViewStateBindingsKt;
import kotlin.jvm.functions.Function1;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class StateListBinding extends RecyclerBinding {

    /**
     * Bits are 0x1 feed value, 0x2 view state value, 0x4 fragment variable and 0x8 invalidateAll.
     * The value is -1 until the constructor's invalidateAll sets 8.
     */
    public long mDirtyFlags = -1L;

    public final MultiStateView stateView;

    public StateListBinding(View _root, androidx.databinding.DataBindingComponent bindingComponent) {
        // Use ViewDataBinding's helper to extract direct children views infos
        this(_root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, _root, 2, null, null));
    }

    private StateListBinding(View _root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // mapBindings expects 2 views: slot 0 is the MultiStateView root and slot 1 is the
        // recycler handed to the superclass.
        super(bindingComponent, _root, (RecyclerView) bindings[1]);
        this.recyclerView.setTag(null);
        // Initialisation
        this.stateView = (MultiStateView) bindings[0];
        this.stateView.setTag(null);
        // Assign tag using constant
        _root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        if (61 == variableId) {
            // Setting the fragment marks bit 4, which every mask below includes, so all three view
            // updates and both LiveData registrations are redone.
            this.mViewModel = (ClubCommentsFragment) object;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(61);
            requestRebind();
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Get the fields values
        ClubCommentsFragment localViewModel = mViewModel;
        BindingConfig viewModelAdapter = null;
        List viewModelClubFeedValue;
        ViewState viewModelEmptyStateValue;
        Function1 viewModelOnCommentClick;

        // Mask 0xf covers every bit, so this block runs on any change. If the fragment or its view
        // model is null, every value stays null.
        if ((dirtyFlags & 0xfL) != 0L) {
            MatchDetailViewModel2 viewModelParamsModel;
            if (localViewModel != null) {
                viewModelParamsModel = localViewModel.getViewModel();
            } else {
                viewModelParamsModel = null;
            }
            // Mask 0xd is feed (1), fragment (4) or invalidate (8). Example: when clubFeed emits,
            // onFieldChange sets bit 1, so dirtyFlags is 1. Then 1 & 0xd = 1 reloads the list, and
            // 1 & 0xe = 0 leaves the state view untouched.
            if ((dirtyFlags & 0xdL) != 0L) {
                LiveData viewModelClubFeed;
                if (viewModelParamsModel != null) {
                    viewModelClubFeed = viewModelParamsModel.clubFeed;
                } else {
                    viewModelClubFeed = null;
                }
                // Registering on each pass keeps local field 0 pointed at the current clubFeed; a
                // null LiveData drops the observation.
                updateLiveDataRegistration(0, viewModelClubFeed);
                if (viewModelClubFeed != null) {
                    viewModelClubFeedValue = (List) viewModelClubFeed.getValue();
                } else {
                    viewModelClubFeedValue = null;
                }
            } else {
                viewModelClubFeedValue = null;
            }
            if ((dirtyFlags & 0xeL) != 0L) {
                LiveData viewModelEmptyState;
                if (viewModelParamsModel != null) {
                    viewModelEmptyState = viewModelParamsModel.clubFeedViewState;
                } else {
                    viewModelEmptyState = null;
                }
                // Local field 1 follows clubFeedViewState in the same way, so its emissions reach
                // onChangeEmptyState.
                updateLiveDataRegistration(1, viewModelEmptyState);
                if (viewModelEmptyState != null) {
                    viewModelEmptyStateValue = (ViewState) viewModelEmptyState.getValue();
                } else {
                    viewModelEmptyStateValue = null;
                }
            } else {
                viewModelEmptyStateValue = null;
            }
            // The adapter and click function come straight from the fragment, not from LiveData,
            // so they are read only under the fragment or invalidate bits; otherwise
            // setRecyclerItems is not called.
            if ((dirtyFlags & 0xcL) != 0L && localViewModel != null) {
                viewModelOnCommentClick = localViewModel.onCommentClick;
                viewModelAdapter = (BindingConfig) localViewModel.getAdapter();
            } else {
                viewModelOnCommentClick = null;
            }
        } else {
            viewModelEmptyStateValue = null;
            viewModelClubFeedValue = null;
            viewModelOnCommentClick = null;
        }

        if ((dirtyFlags & 0xcL) != 0L) {
            ViewExtensionsKt.setRecyclerItems(this.recyclerView, viewModelAdapter, viewModelOnCommentClick);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            ViewExtensionsKt.setListItems(this.recyclerView, viewModelClubFeedValue);
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            ViewStateBindingsKt.showViewState(this.stateView, viewModelEmptyStateValue);
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Local field 0 is clubFeed and is handled inline, 1 is clubFeedViewState and goes to
        // onChangeEmptyState, and any other id is ignored.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            LiveData viewModelParamsEmptyState = (LiveData) object;
            return onChangeEmptyState(fieldId);
        }
        LiveData viewModelParamsClubFeed = (LiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    public final boolean onChangeEmptyState(int fieldId) {
        // fieldId 0 means the LiveData's whole value changed; that sets bit 2, so only the state
        // view is rebound.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }
}
