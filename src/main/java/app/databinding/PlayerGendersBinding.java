/*
 * Binds a swipe-to-refresh player list to a GenderTabFragment and its view model. Setting the
 * fragment (variable 61) marks bit 4. executeBindings then pulls the state LiveData and the
 * pending items list from the view model, registers them as observed local fields 0 and 1, and
 * pushes the loading flag, the items and the adapter config into the views. Changes in those
 * sources come back through onFieldChange as bits 1 and 2, so later passes redo only the affected
 * parts. Pull-to-refresh calls onRefresh, which asks the view model to load the squad again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callback.OnRefreshCallback;
import com.ajansnaber.goztepe.R;
import com.google.android.material.tabs.TabLayout;
import app.binding.BindingConfig;
import se.velrivik.pitch.utils.ObservableList;
import se.velrivik.pitch.utils.ViewExtensionsKt;
import app.state.LoadingState;
import app.state.ViewState;
import app.team.binding.GenderTabFragment;
import app.match.VolleyballSquadViewModel;

public final class PlayerGendersBinding extends TabbedListBinding implements OnRefreshCallback.Listener {
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Dirty bits: 1 means the state LiveData changed, 2 the pending items changed, 4 the fragment
     * was set, 8 a full refresh.
     */
    public long dirtyFlags = -1L;
    public final SwipeRefreshLayout swipeRefresh;
    public final OnRefreshCallback refreshListener;

    static {
        viewIds.put(R.id.playerGenders, 2);
    }

    public PlayerGendersBinding(View root, DataBindingComponent bindingComponent) {
        // Three slots: 0 is the SwipeRefreshLayout root, 1 the RecyclerView, and 2 the TabLayout
        // found by id through viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    // Receives the views mapped once from the layout root
    private PlayerGendersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TabLayout) bindings[2], (RecyclerView) bindings[1]);
        this.swipeRefresh = (SwipeRefreshLayout) bindings[0];
        this.swipeRefresh.setTag(null);
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source id 1 is given to the callback; onRefresh does not read it because this is the
        // only refresh source.
        this.refreshListener = new OnRefreshCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        GenderTabFragment genderTabFragment = this.viewModel;
        boolean viewModelStateObservableIsLoading;
        ObservableList<Object> viewModelPendingItems;
        BindingConfig bindingConfig;
        // Mask 15 matches any bit, so the view model is looked up only when something is dirty.
        if ((15 & j) != 0L) {
            VolleyballSquadViewModel volleyballSquadViewModel;
            if (genderTabFragment != null) {
                volleyballSquadViewModel = genderTabFragment.getViewModel();
            } else {
                volleyballSquadViewModel = null;
            }
            // Mask 13 is bits 1, 4 and 8, so the state is reread when it changes, when the
            // fragment changes or on a full refresh; registering field 0 moves the observer onto
            // the current LiveData.
            if ((13 & j) != 0L) {
                LiveData viewModelStateObservable;
                if (volleyballSquadViewModel != null) {
                    viewModelStateObservable = volleyballSquadViewModel.getStateObservable();
                } else {
                    viewModelStateObservable = null;
                }
                updateLiveDataRegistration(0, viewModelStateObservable);
                // Loading is true only when the current value is a LoadingState; a null LiveData
                // or a null value counts as not loading.
                viewModelStateObservableIsLoading = (viewModelStateObservable != null ? (ViewState) viewModelStateObservable.getValue() : null) instanceof LoadingState;
            } else {
                viewModelStateObservableIsLoading = false;
            }
            // Mask 14 is bits 2, 4 and 8; registering the list as local field 1 makes its changes
            // report back through onChangeViewModelPendingItems.
            if ((14 & j) != 0L) {
                if (volleyballSquadViewModel != null) {
                    viewModelPendingItems = volleyballSquadViewModel.getPendingItems();
                } else {
                    viewModelPendingItems = null;
                }
                updateRegistration(1, viewModelPendingItems);
            } else {
                viewModelPendingItems = null;
            }
            // Mask 12 is bits 4 and 8 only, so the adapter config is read when the fragment
            // changes or on a full refresh, not on state or item changes.
            bindingConfig = (12 & j) != 0L && genderTabFragment != null ? (BindingConfig) genderTabFragment.getAdapter().getValue() : null;
        } else {
            bindingConfig = null;
            viewModelPendingItems = null;
            viewModelStateObservableIsLoading = false;
        }
        if ((13 & j) != 0L) {
            ViewExtensionsKt.setRefreshingState(this.swipeRefresh, viewModelStateObservableIsLoading);
        }
        // Only bit 8 installs the refresh listener and the fixed-size setting. For example,
        // setting the fragment later sets bit 4 alone, and 4 & 8 is 0, so this step is not
        // repeated.
        if ((8 & j) != 0L) {
            ViewExtensionsKt.setRefreshListener(this.swipeRefresh, this.refreshListener);
            this.recyclerView.setHasFixedSize(false);
        }
        if ((14 & j) != 0L) {
            ViewExtensionsKt.setListItems(this.recyclerView, viewModelPendingItems);
        }
        if ((12 & j) != 0L) {
            ViewExtensionsKt.setRecyclerItems(this.recyclerView, bindingConfig, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Local field 0 is the state LiveData and field 1 the pending items list; any other field
        // is ignored, and only fieldId 0 marks a bit.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            ObservableList pendingItems = (ObservableList) object;
            return onChangeViewModelPendingItems(fieldId);
        }
        LiveData stateObservable = (LiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled;
        if (61 == variableId) {
            this.viewModel = (GenderTabFragment) variable;
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            notifyPropertyChanged(61);
            requestRebind();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    public final boolean onChangeViewModelPendingItems(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onRefresh() {
        GenderTabFragment genderTabFragment = this.viewModel;
        // With no fragment set, the refresh request is dropped.
        if ((genderTabFragment != null ? 1 : 0) != 0) {
            genderTabFragment.getViewModel().loadSquad();
        }
    }
}
