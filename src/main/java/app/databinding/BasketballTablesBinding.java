/*
 * Binds the basketball tables screen to a BasketballTablesFragment given through setVariable. The
 * app bar's top padding follows the fragment's loadingCount value, and the swipe-refresh spinner
 * follows whether the view model's state is a LoadingState. The view model's error value and table
 * LiveData go to two included child bindings. Each source has its own dirtyFlags bit: 0x1
 * loadingCount, 0x2 tableLive, 0x4 state, 0x8 errorState, 0x10 the fragment and 0x20 full rebind.
 * onFieldChange or setVariable sets these bits, and executeBindings reads and clears them once per
 * pass. invalidateAll, hasPendingBindings and setLifecycleOwner also act on both child bindings,
 * so the children stay in step with this one.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ajansnaber.goztepe.R;
import com.google.android.material.appbar.AppBarLayout;

import app.binding.ItemBinding;
import app.binding2.ViewBindingAdapters;
import app.callback.ClickListener;
import app.callback.OnRefreshCallback;
import app.match.BasketballTableViewModel;
import app.state.ErrorState;
import app.state.LoadingState;
import app.state.ViewState;
import se.velrivik.pitch.model.entities.team.basketball.BasketballTable;
import se.velrivik.pitch.ui.fragment.BasketballTablesFragment;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class BasketballTablesBinding extends LiveDataBinding implements OnRefreshCallback.Listener, ClickListener.ClickHandler {
    /**
     * Describes the two included layouts. view_state sits under bindings index 0 and becomes
     * bindings[6], and item_basketball_table_flat sits under index 4 (contentContainer) and
     * becomes bindings[5].
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Created with id 1. Its clicks arrive in onClick, which does not look at the id.
     */
    public final ClickListener toolbarNavListener;
    /**
     * Created with id 2. Pull-to-refresh gestures arrive in onRefresh.
     */
    public final OnRefreshCallback refreshListener;
    public final EmptyStateBindingImpl viewStateBinding;
    public final BasketballTableBinding2 tableItemBinding;
    public final SwipeRefreshLayout refreshLayout;
    public final FrameLayout contentContainer;
    // Bit set of bindings that still have to be re-evaluated
    public long dirtyFlags;
    
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        final String[] stateLayouts = {"view_state"};
        sIncludes.setIncludes(0, stateLayouts, new int[]{6}, new int[]{R.layout.view_state});
        final String[] tableLayouts = {"item_basketball_table_flat"};
        sIncludes.setIncludes(4, tableLayouts, new int[]{5}, new int[]{R.layout.item_basketball_table_flat});
    }
    
    public BasketballTablesBinding(final View root, final DataBindingComponent bindingComponent) {
        // mapBindings walks the view tree and fills a 7-slot array by index, using sIncludes to
        // create the two included child bindings at slots 5 and 6.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 7, BasketballTablesBinding.sIncludes, null));
    }
    
    private BasketballTablesBinding(final View root, final DataBindingComponent bindingComponent, final Object[] bindings) {
        // The 4 matches the four LiveData slots, 0 to 3, that executeBindings registers.
        // bindings[1] and bindings[2] are stored as mType and mTypeLiveData, which later code
        // casts back to AppBarLayout and Toolbar.
        super(bindingComponent, root, 4, (AppBarLayout)bindings[1], (Toolbar)bindings[2]);
        // -1 marks every bit dirty until invalidateAll at the end of the constructor replaces it
        // with 0x20.
        this.dirtyFlags = -1L;
        ((AppBarLayout)this.mType).setTag(null);
        ((ConstraintLayout)bindings[0]).setTag(null);
        this.viewStateBinding = (EmptyStateBindingImpl)bindings[6];
        if (this.viewStateBinding != null) {
            setContainedBinding(this.viewStateBinding);
        }
        this.refreshLayout = (SwipeRefreshLayout)bindings[3];
        this.refreshLayout.setTag(null);
        this.contentContainer = (FrameLayout)bindings[4];
        this.contentContainer.setTag(null);
        this.tableItemBinding = (BasketballTableBinding2)bindings[5];
        if (this.tableItemBinding != null) {
            setContainedBinding(this.tableItemBinding);
        }
        ((Toolbar)this.mTypeLiveData).setTag(null);
        // Tagging the root with this binding lets the data binding library find the binding again
        // from the view.
        root.setTag(R.id.dataBinding, this);
        // Both listeners are created before invalidateAll, so they are already set when the
        // requested rebind attaches them in the 0x20 block of executeBindings.
        this.refreshListener = new OnRefreshCallback(this, 2);
        this.toolbarNavListener = new ClickListener(this, 1);
        this.invalidateAll();
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is set, but every mask tested in executeBindings includes
            // 0x20, so all values are read again.
            this.dirtyFlags = 32L;
        }
        // The included bindings keep their own dirty flags, so they are reset here as well.
        this.tableItemBinding.invalidateAll();
        this.viewStateBinding.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in either child binding also counts as pending for this binding.
        if (this.tableItemBinding.hasPendingBindings()) {
            return true;
        }
        if (this.viewStateBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    /**
     * Only fieldId 0, a change of the LiveData value itself, marks tableLive dirty (0x2). Any
     * other id returns false, so no rebind follows.
     */
    public final boolean onChangeTableLive(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Same rule as onChangeTableLive, for the error LiveData and bit 0x8.
     */
    public final boolean onChangeErrorState(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Same rule as onChangeTableLive, for the state LiveData and bit 0x4.
     */
    public final boolean onChangeState(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * localFieldId slots match executeBindings(): 0 loadingCount, 1 tableLive, 2 state, 3 errorState. Only
     * fieldId 0 sets a bit.
     */
    @Override
    protected final boolean onFieldChange(final int localFieldId, final Object o, final int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                // Slot 0 holds the fragment's loadingCount. Its bit 0x1 drives only the app bar
                // padding.
                final MutableLiveData loadingCount = (MutableLiveData)o;
                boolean changed = false;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 3: {
                final LiveData errorState = (LiveData)o;
                return this.onChangeErrorState(fieldId);
            }
            case 2: {
                final LiveData state = (LiveData)o;
                return this.onChangeState(fieldId);
            }
            case 1: {
                final MutableLiveData tableLive = (MutableLiveData)o;
                return this.onChangeTableLive(fieldId);
            }
        }
    }
    
    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // Only id 61 is accepted. It sets bit 0x10, which covers every value read in executeBindings().
        if (61 == variableId) {
            // A variable of any other type throws ClassCastException here.
            this.mTagNameLiveData = (BasketballTablesFragment)variable;
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            // notifyPropertyChanged informs observers of this binding about the variable change,
            // and requestRebind schedules executeBindings.
            this.notifyPropertyChanged(61);
            this.requestRebind();
            return true;
        }
        return false;
    }
    
    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0L;
        // The flags are copied and cleared under the lock, so changes that arrive during this pass
        // set fresh bits for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final BasketballTablesFragment tagNameLiveData = (BasketballTablesFragment)this.mTagNameLiveData;
        int topPadding;
        ItemBinding value;
        MutableLiveData<BasketballTable> tableData;
        boolean refreshing;
        ErrorState errorState;
        // 0x3F is the union of all bits. When none is set, every local falls back to 0, null or
        // false and only the child bindings are executed.
        if ((dirtyFlags & 0x3FL) != 0x0L) {
            // 0x31 is loadingCount (0x1), the fragment (0x10) and full rebind (0x20).
            if ((dirtyFlags & 0x31L) != 0x0L) {
                LiveData loadingCount;
                if (tagNameLiveData != null) {
                    loadingCount = tagNameLiveData.loadingCount;
                }
                else {
                    loadingCount = null;
                }
                // Registering on every pass moves the slot 0 observer to the LiveData of the
                // current fragment, or removes it when there is none.
                this.updateLiveDataRegistration(0, loadingCount);
                // safeUnbox turns a null value into 0. Example: an unset loadingCount gives a top
                // padding of 0.
                topPadding = ViewDataBinding.safeUnbox(loadingCount != null ? (Integer)loadingCount.getValue() : null);
            }
            else {
                topPadding = 0;
            }
            // The item binding config is read only when the fragment bit or the full-rebind bit is
            // set. It is not registered in any slot, so later changes to it do not trigger a
            // rebind.
            value = (dirtyFlags & 0x30L) != 0x0L && tagNameLiveData != null ? (ItemBinding)tagNameLiveData.getArgsBuilder().getValue() : null;
            // 0x3E covers the view model's three sources plus the fragment and full-rebind bits.
            // The view model is taken from viewModelLazy only when one of these bits is set.
            if ((dirtyFlags & 0x3EL) != 0x0L) {
                BasketballTableViewModel tableViewModel;
                if (tagNameLiveData != null) {
                    tableViewModel = tagNameLiveData.viewModelLazy.getValue();
                }
                else {
                    tableViewModel = null;
                }
                if ((dirtyFlags & 0x32L) != 0x0L) {
                    if (tableViewModel != null) {
                        tableData = tableViewModel.tableLive;
                    }
                    else {
                        tableData = null;
                    }
                    // Slot 1 follows tableLive, so a new table value sets 0x2 and hands the same
                    // LiveData to the child again.
                    this.updateLiveDataRegistration(1, tableData);
                    if (tableData != null) {
                        final BasketballTable table = tableData.getValue();
                    }
                }
                else {
                    tableData = null;
                }
                if ((dirtyFlags & 0x34L) != 0x0L) {
                    LiveData state;
                    if (tableViewModel != null) {
                        state = tableViewModel.getStateFlow();
                    }
                    else {
                        state = null;
                    }
                    this.updateLiveDataRegistration(2, state);
                    // instanceof is false for null, so a missing view model, state LiveData or
                    // value leaves the spinner off. Example: a LoadingState value gives refreshing
                    // true, and any other ViewState gives false.
                    refreshing = (state != null ? (ViewState)state.getValue() : null) instanceof LoadingState;
                }
                else {
                    refreshing = false;
                }
                if ((dirtyFlags & 0x38L) != 0x0L) {
                    LiveData errorStateData;
                    if (tableViewModel != null) {
                        errorStateData = tableViewModel.getErrorLive();
                    }
                    else {
                        errorStateData = null;
                    }
                    // Slot 3 follows the error LiveData, and its value is handed to the view_state
                    // child under mask 0x38.
                    this.updateLiveDataRegistration(3, errorStateData);
                    if (errorStateData != null) {
                        errorState = (ErrorState)errorStateData.getValue();
                    }
                    else {
                        errorState = null;
                    }
                }
                else {
                    errorState = null;
                }
            }
            else {
                // These defaults apply only when bit 0x1 alone is dirty. The views that would use
                // them are skipped, because masks 0x32, 0x34 and 0x38 do not match then.
                tableData = null;
                refreshing = false;
                errorState = null;
            }
        }
        else {
            topPadding = 0;
            value = null;
            tableData = null;
            refreshing = false;
            errorState = null;
        }
        if ((dirtyFlags & 0x31L) != 0x0L) {
            // mType is the AppBarLayout given to the superclass, and its top padding is set to the
            // loadingCount value.
            ViewBindingAdapters.setPaddingTop((AppBarLayout)this.mType, topPadding);
        }
        if ((dirtyFlags & 0x38L) != 0x0L) {
            // A null errorState is passed through unchanged to the view_state binding.
            this.viewStateBinding.setModel(errorState);
        }
        if ((dirtyFlags & 0x34L) != 0x0L) {
            ViewExtensionsKt.setRefreshingState(this.refreshLayout, refreshing);
        }
        // This block runs only on a full rebind, so the refresh listener, the navigation tint and
        // the navigation click listener are set once and not on each data change.
        if ((dirtyFlags & 0x20L) != 0x0L) {
            ViewExtensionsKt.setRefreshListener(this.refreshLayout, this.refreshListener);
            final Toolbar typeLiveData = (Toolbar)this.mTypeLiveData;
            // getColorFromResource resolves the tint colour through the toolbar's own context.
            ViewExtensionsKt.setNavigationIconTint(typeLiveData, ViewDataBinding.getColorFromResource(typeLiveData, R.color.navigation_button_tint));
            ViewExtensionsKt.setNavigationClickListener((Toolbar)this.mTypeLiveData, this.toolbarNavListener);
        }
        if ((dirtyFlags & 0x30L) != 0x0L) {
            // The table child receives the item binding config here.
            this.tableItemBinding.setEntries(value);
        }
        if ((dirtyFlags & 0x32L) != 0x0L) {
            // setTable receives the LiveData itself and not its value, so the child can observe it
            // with the lifecycle owner forwarded in setLifecycleOwner.
            this.tableItemBinding.setTable(tableData);
        }
        // The children run after their variables are set, and they run on every pass, even when
        // this binding had no dirty bits.
        executeBindingsOn(this.tableItemBinding);
        executeBindingsOn(this.viewStateBinding);
    }
    
    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The children get the same owner, which they need to observe LiveData such as tableData.
        this.tableItemBinding.setLifecycleOwner(lifecycleOwner);
        this.viewStateBinding.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public final void onRefresh() {
        // With no fragment or no view model the pull gesture does nothing. Otherwise it calls the
        // view model's invalidate().
        final BasketballTablesFragment tagNameLiveData = (BasketballTablesFragment)this.mTagNameLiveData;
        if (tagNameLiveData != null) {
            final BasketballTableViewModel basketballTableViewModel = tagNameLiveData.viewModelLazy.getValue();
            if (basketballTableViewModel != null) {
                basketballTableViewModel.invalidate();
            }
        }
    }
    
    @Override
    public final void onClick(final int n, final View view) {
        // The id n is not used, because toolbarNavListener is the only ClickListener here. A null
        // fragment or activity makes the click do nothing.
        final Fragment tagNameLiveData = (BasketballTablesFragment)this.mTagNameLiveData;
        if (tagNameLiveData != null) {
            final ComponentActivity activity = tagNameLiveData.getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        }
    }
}
