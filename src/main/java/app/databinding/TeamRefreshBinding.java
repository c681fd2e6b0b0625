/*
 * Binds a football team screen. A SwipeRefreshLayout's spinner follows the view model's teams
 * state; one RecyclerView is fed by the fragment's concat adapter and refresh-trigger list, and
 * another shows the results adapter with trend items. The fragment is bound as variable 61 and
 * supplies the view model, whose trends LiveData, teamsState LiveData and refreshTrigger list
 * occupy observed slots 0, 1 and 2. Each change sets a dirty bit, and executeBindings updates only
 * the views whose mask matches. A pull-to-refresh goes through OnRefreshCallback into onRefresh,
 * which asks the view model to refresh.
 */
package app.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.BindingConfig;
import app.binding.ItemBinding;
import app.callback.OnRefreshCallback;
import app.match.TeamsViewModel;
import app.state.LoadingState;
import app.state.ViewState;
import com.ajansnaber.goztepe.R;
import se.velrivik.pitch.ui.fragment.team.FootballTeamFragment;
import se.velrivik.pitch.utils.ObservableList;
import se.velrivik.pitch.utils.ViewExtensionsKt;

import java.util.List;

public final class TeamRefreshBinding extends TeamRecyclerBinding implements OnRefreshCallback.Listener {
    /**
     * Dirty bits: 0x1 trends, 0x2 teams state, 0x4 refresh trigger, 0x8 fragment, 0x10 full
     * rebind; 0x20 and 0x40 record on the local copy whether there are few trends.
     */
    public long dirtyFlags = -1L;
    public final SwipeRefreshLayout mboundView2;
    public final OnRefreshCallback mCallback1;

    public TeamRefreshBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private TeamRefreshBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the two mapped RecyclerViews to the base, which exposes them as mboundView3 and
        // mboundView4.
        super(bindingComponent, root, (RecyclerView) bindings[3], (RecyclerView) bindings[1]);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.mboundView2 = (SwipeRefreshLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3.setTag(null);
        this.mboundView4.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source id 1 identifies the swipe-refresh callback.
        mCallback1 = new OnRefreshCallback(this, 1);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change during this pass schedules
        // another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FootballTeamFragment adapter = this.adapter;
        BindingConfig adapterConcatAdapter;
        ItemBinding adapterResultsAdapter;
        List trends;
        int trendsVisibility;
        boolean refreshing;
        ObservableList<Object> viewModelRefreshTrigger;
        // 0x1f covers every input bit; when none is set, all values fall back to null, VISIBLE and
        // false.
        if ((dirtyFlags & 0x1fL) != 0) {
                // The concat and results adapters are read, not observed, so only a new fragment
                // or a full rebind refreshes them.
                if ((dirtyFlags & 0x18L) != 0 && adapter != null) {
                    adapterConcatAdapter = (BindingConfig) adapter.getConcatAdapter().getValue();
                    adapterResultsAdapter = (ItemBinding) adapter.getResultsAdapter().getValue();
                }
                else {
                    adapterConcatAdapter = null;
                    adapterResultsAdapter = null;
                }
                TeamsViewModel viewModel;
                // The view model is fetched on any pass with changes, because each observed slot
                // hangs off it.
                if (adapter != null) {
                    viewModel = adapter.getTeamViewModel();
                }
                else {
                    viewModel = null;
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    LiveData viewModelTrends;
                    if (viewModel != null) {
                        viewModelTrends = viewModel.trends;
                    }
                    else {
                        viewModelTrends = null;
                    }
                    // Registering slot 0 again on each pass makes it follow the current view
                    // model's trends; a null view model unregisters the slot.
                    updateLiveDataRegistration(0, viewModelTrends);
                    if (viewModelTrends != null) {
                        trends = (List) viewModelTrends.getValue();
                    }
                    else {
                        trends = null;
                    }
                    // the trends list is hidden while it holds fewer than two entries
                    boolean fewTrends = (trends != null ? trends.size() : 0) < 2;
                    if((dirtyFlags & 0x19L) != 0) {
                        if(fewTrends) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                    // Example: one trend gives GONE and three give VISIBLE; a null list counts as
                    // zero entries.
                    trendsVisibility = fewTrends ? View.GONE : View.VISIBLE;
                }
                else {
                    trends = null;
                    trendsVisibility = View.VISIBLE;
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    LiveData viewModelTeamsState;
                    if (viewModel != null) {
                        viewModelTeamsState = viewModel.teamsState;
                    }
                    else {
                        viewModelTeamsState = null;
                    }
                    updateLiveDataRegistration(1, viewModelTeamsState);
                    // Refreshing is true only while the state value is a LoadingState; a null
                    // LiveData or a null value gives false.
                    refreshing = (viewModelTeamsState != null ? (ViewState) viewModelTeamsState.getValue() : null) instanceof LoadingState;
                }
                else {
                    refreshing = false;
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        viewModelRefreshTrigger = viewModel.refreshTrigger;
                    }
                    else {
                        viewModelRefreshTrigger = null;
                    }
                    // updateRegistration is used here instead of the LiveData variant, because the
                    // trigger is an ObservableList.
                    updateRegistration(2, viewModelRefreshTrigger);
                }
                else {
                    viewModelRefreshTrigger = null;
                }
        }
        else {
                viewModelRefreshTrigger = null;
                adapterConcatAdapter = null;
                adapterResultsAdapter = null;
                trendsVisibility = View.VISIBLE;
                refreshing = false;
                trends = null;
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            ViewExtensionsKt.setRefreshingState(this.mboundView2, refreshing);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The refresh listener and the fixed-size setting are applied only on a full rebind;
            // the callback reads the fragment at refresh time.
            ViewExtensionsKt.setRefreshListener(this.mboundView2, mCallback1);
            this.mboundView3.setHasFixedSize(false);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // mboundView3 receives the refresh-trigger list here and the concat adapter below.
            ViewExtensionsKt.setListItems(this.mboundView3, viewModelRefreshTrigger);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            ViewExtensionsKt.setRecyclerItems(this.mboundView3, adapterConcatAdapter, null);
            ViewExtensionsKt.setItemBinding(this.mboundView4, adapterResultsAdapter);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.mboundView4.setVisibility(trendsVisibility);
            ViewExtensionsKt.setListItems(this.mboundView4, trends);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of the masks 0x1f, 0x18, 0x19, 0x1a, 0x1c and 0x10, so it forces
                // every view to bind.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Slots 2 and 1 go to their helper methods, while slot 0 (the trends LiveData) is handled
        // inline; in each case only fieldId 0 marks anything dirty.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                ObservableList refreshTrigger = (ObservableList) object;
                return onChangeViewModelRefreshTrigger(fieldId);
            }
            LiveData teamsState = (LiveData) object;
            return onChangeViewModelTeamsState(fieldId);
        }
        androidx.lifecycle.MutableLiveData trends = (androidx.lifecycle.MutableLiveData) object;
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet;
        // Variable 61 is the fragment, stored in the adapter field; any other id returns false.
        if (61 == variableId) {
            this.adapter = (FootballTeamFragment) variable;
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(61);
            requestRebind();
            variableSet = true;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public final boolean onChangeViewModelRefreshTrigger(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelTeamsState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void onRefresh() {
        // A refresh that arrives before any fragment is bound is ignored.
        FootballTeamFragment adapter = this.adapter;
        boolean adapterJavaLangObjectNull = adapter != null;
        if(adapterJavaLangObjectNull) {
            adapter.getTeamViewModel().refresh();
        }
    }
}
