/*
 * Binds a RecyclerView to CollectIdProductHistoryFragment, taking the item binder from its
 * getHistoryAdapter and the items from its view model's productHistory LiveData. The LiveData is
 * observed in slot 0, and a change sets bit 1 through onFieldChange. setVariable with id 61 stores
 * the fragment and sets bit 2, and invalidateAll sets bit 4. executeBindings clears the bits and
 * pushes the binder and the list to the RecyclerView through ViewExtensionsKt.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.collectid2.CollectIdViewModel;
import app.collectid.CollectIdProductHistoryFragment;
import app.binding.ItemBinding;

import com.ajansnaber.goztepe.R;

import java.util.List;

import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class RecyclerListBinding extends ButtonBindingBase {
    public long dirtyFlags = -1L;
    public final RecyclerView recyclerView;

    public RecyclerListBinding(View view, DataBindingComponent component) {
        // One slot: the RecyclerView is the bound view at index 0.
        this(view, component, ViewDataBinding.mapBindings(component, view, 1, null, null));
    }

    private RecyclerListBinding(View view, DataBindingComponent component, Object[] bindings) {
        // The 1 is the number of observable local fields, matching the single LiveData slot.
        super(view, 1, component);
        this.recyclerView = (RecyclerView) bindings[0];
        this.recyclerView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The base's fragment field is cast here; setVariable only ever stores a
        // CollectIdProductHistoryFragment in it.
        CollectIdProductHistoryFragment collectIdProductHistoryFragment = (CollectIdProductHistoryFragment) this.fragment;
        List missing = null;
        ItemBinding itemBinder = null;
        // Mask 7 means the list is re-read for a LiveData change, a new fragment or an
        // invalidation.
        long j2 = 7L & j;
        List list;
        if (j2 != 0L) {
            // The binder depends only on the fragment, so a change to the list data alone (bit 1)
            // leaves it null and unused.
            itemBinder = (j & 6L) != 0L && collectIdProductHistoryFragment != null ? collectIdProductHistoryFragment.getHistoryAdapter() : null;
            CollectIdViewModel collectIdViewModel;
            if (collectIdProductHistoryFragment != null) {
                collectIdViewModel = collectIdProductHistoryFragment.getViewModel();
            } else {
                collectIdViewModel = null;
            }
            LiveData liveData;
            if (collectIdViewModel != null) {
                liveData = collectIdViewModel.productHistory;
            } else {
                liveData = null;
            }
            // Slot 0 is re-pointed at the current view model's LiveData, so replacing the fragment
            // moves the observation; without a view model, null is registered.
            updateLiveDataRegistration(0, liveData);
            // With no LiveData, a null list is passed on to setListItems.
            list = liveData != null ? (List) liveData.getValue() : missing;
        } else {
            list = null;
        }
        if ((j & 6L) != 0L) {
            // In the same pass, the binder is applied before the list items.
            ViewExtensionsKt.setItemBinding(this.recyclerView, itemBinder);
        }
        if (j2 != 0L) {
            ViewExtensionsKt.setListItems(this.recyclerView, list);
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
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        boolean changed = false;
        if (i != 0) {
            return false;
        }
        // Only field id 0 on slot 0 marks bit 1; any other slot or field returns false.
        androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) obj;
        if (i2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Only id 61 is accepted; bit 2 refreshes both the binder and the list.
        if (61 != i) {
            return false;
        }
        this.fragment = (CollectIdProductHistoryFragment) obj;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(61);
        requestRebind();
        return true;
    }
}
