/*
 * Feeds an ElementsListView from a DiscussPageFragment. The fragment's FeedViewModel2 exposes
 * feedsLiveData, and its PagedList value is pushed into the view with applyItems. The fragment's
 * concat adapter config is applied with applyItemBindingRegistry. setVariable and the LiveData
 * observer set dirty bits and request a rebind, and executeBindings reads and clears them once per
 * pass.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.ajansnaber.goztepe.R;

import app.binding.BindingConfig;
import app.dialog.bottomsheet.ElementsListViewKt;
import app.discuss.DiscussPageFragment;
import app.match.FeedViewModel2;
import androidx.paging.PagedList;
import se.velrivik.pitch.ui.custom.ElementsListView;

/**
 * Binds an ElementsListView to a DiscussPageFragment held in dataHolder. dirtyFlags bits: 0x1
 * feedsLiveData, 0x2 the fragment variable, 0x4 full rebind set by invalidateAll().
 */
public final class ElementsListBinding extends ValueBinding {
    // Bit set of bindings that still have to be re-evaluated
    public long dirtyFlags;
    
    public ElementsListBinding(final View root, final DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    
    private ElementsListBinding(final View root, final DataBindingComponent bindingComponent, final Object[] bindings) {
        // The 1 matches the single LiveData slot, 0, used for feedsLiveData. bindings[1] becomes
        // itemValue, which is cast back to ElementsListView wherever it is used.
        super(bindingComponent, root, 1, (ElementsListView)bindings[1]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout)bindings[0]).setTag(null);
        ((ElementsListView)this.itemValue).setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    protected final boolean onFieldChange(final int localFieldId, final Object o, final int fieldId) {
        boolean changed = false;
        // Slot 0 is the only slot, and only fieldId 0 marks it dirty.
        if (localFieldId != 0) {
            return false;
        }
        final LiveData feedsLiveData = (LiveData)o;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }
    
    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        if (61 == variableId) {
            this.dataHolder = (DiscussPageFragment)variable;
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            this.notifyPropertyChanged(61);
            this.requestRebind();
            return true;
        }
        return false;
    }
    
    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are copied and cleared under the lock, so changes made during this pass
            // are kept for the next one.
            this.dirtyFlags = 0L;
        }
        final DiscussPageFragment dataHolder = (DiscussPageFragment)this.dataHolder;
        BindingConfig concatAdapter = null;
        PagedList viewState = null;
        // 0x7 covers all three bits, so any change reads feedsLiveData again and applies the items
        // again. Example: a new feed value sets only 0x1, so the items are applied while the
        // adapter block under 0x6 is skipped.
        final long itemsDirty = 0x7L & dirtyFlags;
        BindingConfig concatAdapter2;
        if (itemsDirty != 0x0L) {
            FeedViewModel2 vm;
            if (dataHolder != null) {
                vm = dataHolder.getModel();
            }
            else {
                vm = null;
            }
            LiveData feedsLiveData;
            if (vm != null) {
                feedsLiveData = vm.feedsLiveData;
            }
            else {
                feedsLiveData = null;
            }
            // Registering moves the observer to the current view model's LiveData, or drops it
            // when there is no fragment or view model.
            this.updateLiveDataRegistration(0, feedsLiveData);
            viewState = feedsLiveData != null ? (PagedList)feedsLiveData.getValue() : null;
            // concatAdapter is still null here. When only 0x1 is dirty, concatAdapter2 stays null,
            // and it is applied only under mask 0x6, which is not set in that case.
            concatAdapter2 = (dirtyFlags & 0x6L) != 0x0L && dataHolder != null ? (BindingConfig)dataHolder.getConcatAdapter() : concatAdapter;
        }
        else {
            concatAdapter2 = null;
        }
        if (itemsDirty != 0x0L) {
            // A null PagedList is passed on when the fragment, the view model or the value is
            // missing.
            ElementsListViewKt.applyItems((ElementsListView)this.itemValue, viewState);
        }
        if ((dirtyFlags & 0x6L) != 0x0L) {
            ElementsListViewKt.applyItemBindingRegistry((ElementsListView)this.itemValue, concatAdapter2);
        }
    }
}
