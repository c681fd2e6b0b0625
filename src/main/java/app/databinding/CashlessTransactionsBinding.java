/*
 * Drives a paged transaction list and its MultiStateView from a CashlessCardsFragment. setFragment
 * marks bit 8, and executeBindings reads the fragment's bottom padding LiveData, the view model's
 * paged list and state LiveData, and the fragment's item binding, registering each LiveData under
 * its own id. When an observed LiveData emits, onFieldChange maps the id to a dirty bit (id 0 to
 * 1, id 1 to 2, id 2 to 4). The next pass then re-applies only the values whose masks include that
 * bit. invalidateAll sets bit 16, which every mask contains.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.ajansnaber.goztepe.R;
import com.kennyc.view.MultiStateView;

import app.binding.ItemBinding;
import app.binding2.ViewBindingAdapters;
import app.cashless.PagedCardsViewModel;
import app.dialog.bottomsheet.ElementsListViewKt;
import app.state.ViewState;
import app.state.ViewStateBindingsKt;

import androidx.paging.PagedList;

import se.velrivik.pitch.ui.custom.ElementsListView;
import se.velrivik.pitch.ui.fragment.cashless.CashlessCardsFragment;

public final class CashlessTransactionsBinding extends CashlessCardsBinding {
    /**
     * Slot table for views that have an id but no binding expression; the transactions text view
     * lands in slot 2 of the three mapped slots.
     */
    public static final SparseIntArray sViewsWithIds;

    public final MultiStateView stateView;

    public final ElementsListView transactionsList;

    /**
     * Dirty bits: 1 = paged list, 2 = bottom padding, 4 = view state, 8 = fragment, 16 = full
     * refresh.
     */
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_allTransactions, 2);
    }

    public CashlessTransactionsBinding(View root, DataBindingComponent component) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, sViewsWithIds));
    }

    // Receives the views already mapped from the layout so they can be handed to the base binding
    private CashlessTransactionsBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root);
        TextView allTransactionsView = (TextView) bindings[2];
        this.stateView = (MultiStateView) bindings[0];
        this.stateView.setTag(null);
        this.transactionsList = (ElementsListView) bindings[1];
        this.transactionsList.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CashlessCardsFragment cashlessCardsFragment = this.fragment;
        int i = 0;
        PagedList pagingState;
        ItemBinding itemBinding;
        ViewState viewState;
        // 31 is the union of all bits, so when nothing is dirty every value stays null and no
        // setter below runs.
        if ((31 & j) != 0) {
            // Mask 26 = full refresh, fragment or padding. A missing fragment or an empty LiveData
            // unboxes to padding 0.
            if ((j & 26) != 0) {
                LiveData liveData;
                if (cashlessCardsFragment != null) {
                    liveData = cashlessCardsFragment.bottomPadding;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(1, liveData);
                i = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                i = 0;
            }
            // Mask 29 groups everything read through the view model, so cardEntryViewModel is only
            // read when the paged list or the state needs it.
            if ((j & 29) != 0) {
                PagedCardsViewModel pagedCardsViewModel;
                if (cashlessCardsFragment != null) {
                    pagedCardsViewModel = cashlessCardsFragment.cardEntryViewModel.getValue();
                } else {
                    pagedCardsViewModel = null;
                }
                if ((j & 25) != 0) {
                    LiveData liveData2;
                    if (pagedCardsViewModel != null) {
                        liveData2 = pagedCardsViewModel.pagedList;
                    } else {
                        liveData2 = null;
                    }
                    // Registering under id 0 routes later emissions through onFieldChange to bit
                    // 1. For example, a new paged list gives j = 1, which passes only mask 25, so
                    // only applyItems runs.
                    updateLiveDataRegistration(0, liveData2);
                    if (liveData2 != null) {
                        pagingState = (PagedList) liveData2.getValue();
                    } else {
                        pagingState = null;
                    }
                } else {
                    pagingState = null;
                }
                if ((j & 28) != 0) {
                    LiveData liveData3;
                    if (pagedCardsViewModel != null) {
                        liveData3 = pagedCardsViewModel.state;
                    } else {
                        liveData3 = null;
                    }
                    updateLiveDataRegistration(2, liveData3);
                    if (liveData3 != null) {
                        viewState = (ViewState) liveData3.getValue();
                    } else {
                        viewState = null;
                    }
                } else {
                    viewState = null;
                }
            } else {
                viewState = null;
                pagingState = null;
            }
            // Mask 24 is fragment or full refresh only, because the adapter value is read from the
            // fragment and never registered for observation.
            if ((j & 24) != 0 && cashlessCardsFragment != null) {
                itemBinding = (ItemBinding) cashlessCardsFragment.cardAdapter.getValue();
            } else {
                itemBinding = null;
            }
        } else {
            pagingState = null;
            itemBinding = null;
            viewState = null;
        }
        if ((26 & j) != 0) {
            ViewBindingAdapters.setPaddingBottom(this.stateView, i);
        }
        if ((28 & j) != 0) {
            ViewStateBindingsKt.showViewState(this.stateView, viewState);
        }
        if ((j & 25) != 0) {
            ElementsListViewKt.applyItems(this.transactionsList, pagingState);
        }
        if ((j & 24) != 0) {
            ElementsListViewKt.applyItemBinding(this.transactionsList, itemBinding);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected final boolean onFieldChange(int i, Object obj, int i2) {
        // Dispatches on the registration ids used in executeBindings. Only field id 0, the whole
        // value, marks a change; any other field id returns false.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    return false;
                }
                LiveData liveData = (LiveData) obj;
                return onLoadingChanged(i2);
            }
            androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) obj;
            return onCountChanged(i2);
        }
        LiveData liveData = (LiveData) obj;
        if (i2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object obj) {
        if (61 != variableId) {
            return false;
        }
        setFragment((CashlessCardsFragment) obj);
        return true;
    }

    @Override // app.databinding.CashlessCardsBinding
    public final void setFragment(CashlessCardsFragment cashlessCardsFragment) {
        this.fragment = cashlessCardsFragment;
        synchronized (this) {
            // Bit 8 is in every mask, so a new fragment re-reads all four values.
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(61);
        requestRebind();
    }

    /**
     * Handles registration id 1, the bottom padding LiveData, by setting bit 2 so that mask 26
     * re-applies the padding.
     */
    public final boolean onCountChanged(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles registration id 2, the view state LiveData, by setting bit 4 so that mask 28
     * re-applies showViewState.
     */
    public final boolean onLoadingChanged(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }
}
