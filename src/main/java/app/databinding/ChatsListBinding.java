/*
 * Binds the chats-list layout to a ChatsListFragment and to three LiveData on its view model:
 * state, chats and loading. Setting the fragment variable, or a change in a registered LiveData,
 * sets a dirty bit and leads to a rebind. executeBindings then takes a snapshot of the flags and
 * clears them. It re-registers and reads each LiveData whose mask matches, and pushes the values
 * into the multi-state view, the pull-to-refresh and the recycler view. Back clicks and refresh
 * gestures come back through onClick and onRefresh, which look up the current fragment when they
 * fire.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemBinding;
import app.callback.ClickCallback;
import app.callback.OnRefreshCallback;
import app.onboarding.ChatsListViewModel;
import app.state.ViewState;
import app.state.ViewStateBindingsKt;

import com.ajansnaber.goztepe.R;
import com.google.android.material.appbar.AppBarLayout;
import com.kennyc.view.MultiStateView;

import java.util.List;

import se.velrivik.pitch.ui.custom.PullToRefresh;
import se.velrivik.pitch.ui.fragment.chat.ChatsListFragment;
import se.velrivik.pitch.utils.ViewExtensionsKt;

/**
 * Dirty bits are 0x1 state, 0x2 chats, 0x4 loading and 0x8 fragment variable. 0x10 is the full
 * rebind set by invalidateAll().
 */
public final class ChatsListBinding extends ChatsListFragmentBinding implements ClickCallback.Listener, OnRefreshCallback.Listener
{
    /**
     * Maps views that carry no binding tag, found only by id, to their slot in the bindings array:
     * the app bar goes to slot 5.
     */
    public static final SparseIntArray viewIdToIndex;
    /**
     * Click callback with source id 1. It calls back into onClick here and is attached to the back
     * button only during a full rebind.
     */
    public final ClickCallback backClickListener;
    public final FrameLayout frameLayout;
    /**
     * Guarded by synchronized(this) in every reader and writer, so setters and change callbacks
     * cannot lose a bit while executeBindings takes its snapshot.
     */
    public long dirtyFlags;
    /**
     * Refresh callback with source id 2. It forwards to onRefresh and is attached to the
     * pull-to-refresh only during a full rebind.
     */
    public final OnRefreshCallback refreshListener;
    public final PullToRefresh pullToRefresh;
    public final MultiStateView multiStateView;
    public final RecyclerView recyclerView;
    
    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        sparseIntArray.put(R.id.appBar, 5);
    }
    
    public ChatsListBinding(final View view, final DataBindingComponent bindingComponent) {
        // mapBindings walks the view tree and fills six slots: 0 root frame, 1 back button, 2
        // pull-to-refresh, 3 multi-state view, 4 recycler view, 5 app bar from the id map.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, ChatsListBinding.viewIdToIndex));
    }

    private ChatsListBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // The back button in slot 1 is handed to the superclass, which holds it as backButton.
        super(bindingComponent, view, (AppCompatImageButton)bindings[1]);
        final AppBarLayout appBar = (AppBarLayout)bindings[5];
        // Sets all bits for now. invalidateAll() at the end replaces them with 0x10, so the first pass binds
        // everything.
        this.dirtyFlags = -1L;
        // Clears the layout's binding tag on each tagged view once mapBindings has used it to
        // locate that view's slot.
        this.backButton.setTag((Object)null);
        (this.frameLayout = (FrameLayout)bindings[0]).setTag((Object)null);
        (this.pullToRefresh = (PullToRefresh)bindings[2]).setTag((Object)null);
        (this.multiStateView = (MultiStateView)bindings[3]).setTag((Object)null);
        (this.recyclerView = (RecyclerView)bindings[4]).setTag((Object)null);
        // Stores the binding on the root view under R.id.dataBinding so the binding can be looked
        // up from that view.
        view.setTag(R.id.dataBinding, (Object)this);
        this.backClickListener = new ClickCallback(this, 1);
        this.refreshListener = new OnRefreshCallback(this, 2);
        // Runs last, so every field is assigned before a rebind can be requested.
        this.invalidateAll();
    }
    
    /**
     * Only fieldId 0 counts as a change to the loading LiveData. It sets bit 0x4 and returns true
     * so a rebind is requested. Any other id returns false and leaves the flags alone.
     */
    public final boolean onLoadingChanged(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Same pattern for the chats LiveData: fieldId 0 sets bit 0x2 and returns true, and other ids
     * return false.
     */
    public final boolean onMessagesChanged(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    
    @Override
    protected final void executeBindings() {
        long dirty;
        // Reads and zeroes the flags under the same lock the setters use, so a bit set after this
        // point survives for the next pass.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ChatsListFragment chatsListFragment = this.chatsListFragment;
        List chats;
        ItemBinding adapter;
        boolean loading;
        ViewState state;
        // 0x1F covers all five bits. With none set, nothing is read and every value stays null or
        // false.
        if ((0x1FL & dirty) != 0x0L) {
            ChatsListViewModel viewModel;
            // Before setVariable supplies a fragment, viewModel is null and each registration slot
            // below is cleared with a null LiveData.
            if (chatsListFragment != null) {
                viewModel = chatsListFragment.getViewModel();
            }
            else {
                viewModel = null;
            }
            // 0x19 is the state bit plus the fragment and full-rebind bits. Example: setVariable
            // gives dirty 0x8, and because 0x8 is in every mask here, all three LiveData are
            // re-registered from the new view model.
            if ((dirty & 0x19L) != 0x0L) {
                LiveData stateData;
                if (viewModel != null) {
                    stateData = viewModel.state;
                }
                else {
                    stateData = null;
                }
                // Registration slot 0 matches localFieldId 0 in onFieldChange(), so changes to this LiveData
                // set bit 0x1. A null LiveData is registered as well.
                this.updateLiveDataRegistration(0, stateData);
                if (stateData != null) {
                    state = (ViewState)stateData.getValue();
                }
                else {
                    state = null;
                }
            }
            else {
                state = null;
            }
            // 0x1A joins the chats bit to the fragment and full-rebind bits.
            if ((dirty & 0x1AL) != 0x0L) {
                LiveData chatsData;
                if (viewModel != null) {
                    chatsData = viewModel.chats;
                }
                else {
                    chatsData = null;
                }
                // Slot 1 feeds onMessagesChanged, so a new chat list sets bit 0x2.
                this.updateLiveDataRegistration(1, chatsData);
                if (chatsData != null) {
                    chats = (List)chatsData.getValue();
                }
                else {
                    chats = null;
                }
            }
            else {
                chats = null;
            }
            // 0x1C joins the loading bit to the fragment and full-rebind bits.
            if ((dirty & 0x1CL) != 0x0L) {
                LiveData loadingData;
                if (viewModel != null) {
                    loadingData = viewModel.loading;
                }
                else {
                    loadingData = null;
                }
                // Slot 2 feeds onLoadingChanged, so a loading change sets bit 0x4.
                this.updateLiveDataRegistration(2, loadingData);
                // safeUnbox turns a null LiveData or null value into false, so missing data shows
                // as not refreshing.
                loading = ViewDataBinding.safeUnbox(loadingData != null ? (Boolean)loadingData.getValue() : null);
            }
            else {
                loading = false;
            }
            // The adapter depends only on the fragment, so only the fragment and full-rebind bits
            // (0x18) fetch it again.
            if ((dirty & 0x18L) != 0x0L && chatsListFragment != null) {
                adapter = (ItemBinding)chatsListFragment.getAdapter();
            }
            else {
                adapter = null;
            }
        }
        else {
            adapter = null;
            chats = null;
            loading = false;
            state = null;
        }
        // Listeners are attached only on a full rebind. They resolve the fragment when they fire,
        // so a new fragment needs no reattachment.
        if ((dirty & 0x10L) != 0x0L) {
            this.backButton.setOnClickListener(this.backClickListener);
            ViewExtensionsKt.setRefreshListener(this.pullToRefresh, this.refreshListener);
        }
        // Each view update uses the same mask as the computation of its value, so a value left at
        // null or false by a skipped branch is never pushed to a view.
        if ((dirty & 0x1CL) != 0x0L) {
            ViewExtensionsKt.setRefreshingState(this.pullToRefresh, loading);
        }
        if ((dirty & 0x19L) != 0x0L) {
            ViewStateBindingsKt.showViewState(this.multiStateView, state);
        }
        if ((dirty & 0x18L) != 0x0L) {
            ViewExtensionsKt.setItemBinding(this.recyclerView, adapter);
        }
        if ((dirty & 0x1AL) != 0x0L) {
            ViewExtensionsKt.setListItems(this.recyclerView, chats);
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 0x10 instead of OR-ing it in, which also replaces the -1 the constructor
            // set.
            this.dirtyFlags = 16L;
        }
        // Schedules executeBindings instead of running it at once.
        this.requestRebind();
    }
    
    // Local fields: 0 = state, 1 = chats, 2 = loading.
    @Override
    protected final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Returning true makes the framework request a rebind. Slot 0 sets bit 0x1 inline, while
        // slots 1 and 2 delegate to their own handlers.
        if (localFieldId == 0) {
            final androidx.lifecycle.MutableLiveData stateData = (androidx.lifecycle.MutableLiveData)object;
            boolean changed = false;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                    changed = true;
                }
            }
            return changed;
        }
        if (1 == localFieldId) {
            final androidx.lifecycle.MutableLiveData chatsData = (androidx.lifecycle.MutableLiveData)object;
            return this.onMessagesChanged(fieldId);
        }
        // Any slot number other than 0 to 2 is ignored.
        if (2 != localFieldId) {
            return false;
        }
        final LiveData loadingData = (LiveData)object;
        return this.onLoadingChanged(fieldId);
    }
    
    @Override
    public final void onClick(final int sourceId, final View view) {
        // sourceId is ignored because the back button is the only click source. Nothing happens
        // without a fragment or when the fragment has no activity.
        final Fragment fragment = this.chatsListFragment;
        if (fragment != null) {
            final ComponentActivity activity = fragment.getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        }
    }
    
    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // 61 is the only variable id this layout accepts. Other ids return false so the caller
        // knows the value was not used.
        if (61 != variableId) {
            return false;
        }
        this.chatsListFragment = (ChatsListFragment)variable;
        synchronized (this) {
            // Bit 0x8 makes the next pass re-register all three LiveData and fetch the adapter
            // from the new fragment.
            this.dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(61);
        this.requestRebind();
        return true;
    }
    
    @Override
    public final void onRefresh() {
        // Called by the refresh callback. Without a fragment the gesture is dropped; otherwise the
        // current view model's loadChats runs.
        final ChatsListFragment chatsListFragment = this.chatsListFragment;
        if (chatsListFragment != null) {
            chatsListFragment.getViewModel().loadChats();
        }
    }
}
