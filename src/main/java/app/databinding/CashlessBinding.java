/*
 * Binds a cashless-cards screen: typed fields for the inflated views, three included layouts as
 * child bindings, and view updates driven by LiveData on the host fragment's view model. Pending
 * work is kept as bits in dirtyFlags: 1 hasCards, 2 hasMultipleCards, 4 state, 8 balance, 16 the
 * fragment variable, and 32 full invalidation. onFieldChange and setVariable set bits and
 * requestRebind schedules executeBindings. executeBindings snapshots and clears the bits under
 * lock, then refreshes only the views whose masks intersect them. Taps on the toolbar navigation
 * icon and the card icon reach onClick as ClickCallback ids 1 and 2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.ajansnaber.goztepe.R;
import com.google.android.material.tabs.TabLayout;
import com.kennyc.view.MultiStateView;

import app.callback.ClickCallback;
import app.cashless.CashlessCardsViewModel;
import app.chat.listeners.ShopItemState;
import app.state.ViewState;
import app.state.ViewStateBindingsKt;
import se.velrivik.pitch.model.entities.cashless.CashlessBalance;
import se.velrivik.pitch.ui.fragment.cashless.CashlessCardsFragment;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class CashlessBinding extends CashlessCardsBinding2 implements ClickCallback.Listener {

    /**
     * Include table for the 11-slot bindings array, built in the static block: which parent slot
     * hosts which included layout and at which slot its child binding lands.
     */
    public static final ViewDataBinding.IncludedLayouts bindingIncludes;

    /**
     * Maps ids of views that carry no binding tag to their slots in the bindings array, so
     * mapBindings can still place them (app bar at 10's neighbour 9, pager at 10).
     */
    public static final SparseIntArray viewIdsMap;
    /**
     * Callback id 2, handled in onClick by running the fragment's openLinkAction; attached to the
     * card icon.
     */
    public final ClickCallback addCardClickListener;
    public final ClickCallback backClickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 32 before the
     * first executeBindings.
     */
    public long dirtyFlags = -1;
    public final TwoImageBinding addNewCardBinding;

    public final  MultiStateView multiStateView;

    public final  ImageView cardIcon;

    public final  LinearLayoutCompat balanceContainer;

    public final TextStateBinding myBalanceBinding;

    public final CashlessCardsBinding latestTransactionsBinding;

    public CashlessBinding(final View root, final DataBindingComponent dataBindingComponent) {
        // mapBindings fills 11 slots (0 to 10) from view tags, the include table and the id map;
        // the private constructor then casts each slot to its view or child binding.
        this(root, dataBindingComponent, mapBindings(dataBindingComponent, root, 11, CashlessBinding.bindingIncludes, CashlessBinding.viewIdsMap));
    }

    private CashlessBinding(final View root, final DataBindingComponent dataBindingComponent, final Object[] bindings) {
        // Slots 10, 5 and 1 are the pager, tab layout and toolbar, which the superclass stores as
        // fields.
        super(dataBindingComponent, root, (ViewPager2) bindings[10], (TabLayout) bindings[5], (Toolbar) bindings[1]);

        // Binding tags on captured views are cleared once mapBindings has located them.
        this.tabLayout.setTag((Object)null);
        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        this.cardIcon = (ImageView) bindings[2];

        this.cardIcon.setTag((Object)null);
        this.multiStateView = (MultiStateView) bindings[3];

        this.multiStateView.setTag((Object) null);

        addNewCardBinding = (TwoImageBinding) bindings[6];
        // Registering a child as contained ties it to this binding as its parent; slots 6 to 8
        // hold the include bindings listed in the static block.
        if (addNewCardBinding != null) {
            setContainedBinding(addNewCardBinding);
        }

        balanceContainer = (LinearLayoutCompat) bindings[4];
        this.balanceContainer.setTag((Object)null);

        myBalanceBinding = (TextStateBinding) bindings[7];
        if (myBalanceBinding != null) {
            setContainedBinding(myBalanceBinding);
        }

        latestTransactionsBinding =  (CashlessCardsBinding) bindings[8];
        if (latestTransactionsBinding != null) {
            setContainedBinding(latestTransactionsBinding);
        }

        this.toolbar.setTag((Object) null);

        // Lets code that looks up the binding by the dataBinding tag on the root view get this
        // instance back.
        root.setTag(R.id.dataBinding, this);

        this.backClickListener = new ClickCallback(this, 1);
        this.addCardClickListener = new ClickCallback(this, 2);

        // Resets the flags to 32, invalidates the children and schedules the first full bind.
        this.invalidateAll();
    }

    @Override
    @SuppressWarnings("all")
    protected final void executeBindings() {
        long flags;

        boolean cashlessNoCards = false;
        boolean cashlessMultipleCards = false;

        String myBalanceLabel = null;

        Boolean hasCards = null;
        ViewState cardsState = null;
        ShopItemState myBalanceDisplayStateOnclick = null;
        ShopItemState openLinkAction = null;

        // Taking and clearing the flags in one locked step means a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }


        final CashlessCardsFragment fragment = this.cardsFragment;

        // 0x3f is all six bits; when none is set no LiveData is read or re-registered.
        if ((flags & 0x3f) != 0) {
            // 0x30 is the fragment bit or full invalidation; these two actions are read once here
            // and not observed, so later changes to them show only after the next rebind.
            if ((flags & 0x30) != 0 && fragment != null) {
                myBalanceDisplayStateOnclick = fragment.addCardAction.getValue();
                openLinkAction = fragment.openLinkAction.getValue();
            }

            final CashlessCardsViewModel viewModel;

            if(fragment != null) {
                viewModel =  fragment.getCardsViewModel();
            } else  {
                viewModel = null;
            }

            // 0x31 adds bits 16 and 32 to the hasCards bit, so setting a new fragment re-reads
            // every LiveData and re-registers the observers on the new view model.
            if ((flags & 0x31) != 0) {
                final LiveData hasCardsData = viewModel != null ? viewModel.hasCards : null;
                // Observes the LiveData under local id 0; passing null drops the previous
                // registration, and onFieldChange turns later changes into bit 1.
                updateLiveDataRegistration( 0, hasCardsData);
                hasCards = hasCardsData != null ? (Boolean) hasCardsData.getValue() : null;
                // A false or null hasCards both give true here: null unboxes to false, which is
                // negated to true, so the card icon and balance get hidden until the value is
                // known to be true.
                cashlessNoCards = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(hasCards));
            }

            if ((flags & 0x32) != 0) {
                final LiveData hasMultipleCardsData = viewModel != null ? viewModel.hasMultipleCards : null;
                updateLiveDataRegistration( 1, hasMultipleCardsData);
                // Same null handling as above: the tabs stay gone unless hasMultipleCards is
                // exactly true, for example null or false both yield cashlessMultipleCards true.
                cashlessMultipleCards = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(hasMultipleCardsData != null ? (Boolean) hasMultipleCardsData.getValue() : null));
            }

            if ((flags & 0x34) != 0) {
                final LiveData stateData = viewModel != null ? viewModel.state : null;
                updateLiveDataRegistration( 2, stateData);
                cardsState = stateData != null ? (ViewState) stateData.getValue() : null;
            }

            if ((flags & 0x38) != 0) {
                final LiveData balanceData = viewModel != null ? viewModel.balance : null;
                updateLiveDataRegistration( 3, balanceData);
                final CashlessBalance balanceValue = balanceData != null ? (CashlessBalance) balanceData.getValue() : null;

                // With no balance value the label remains null and is pushed as null below.
                if(balanceValue != null) {
                    myBalanceLabel = balanceValue.getDisplayAmount();
                }
            }
        }

        if ((flags & 0x32) != 0) {
            ViewExtensionsKt.setGoneState(this.tabLayout, cashlessMultipleCards);
        }


        if ((flags & 0x31) != 0) {
            ViewExtensionsKt.setGoneState(cardIcon, cashlessNoCards);
            // Passes the boxed hasCards unchanged, so the child receives null when the value is
            // not yet known.
            addNewCardBinding.setExpanded(hasCards);
            ViewExtensionsKt.setGoneState(balanceContainer, cashlessNoCards);
        }


        // Only full invalidation attaches listeners and tints the navigation icon; a fragment
        // change (bit 16) leaves them, since onClick reads the fragment field at tap time.
        if(((flags & 0x20) != 0)) {

            cardIcon.setOnClickListener(this.addCardClickListener);

            final Toolbar toolbar = this.toolbar;
            ViewExtensionsKt.setNavigationIconTint(toolbar, getColorFromResource(toolbar, R.color.colorMain));
            ViewExtensionsKt.setNavigationClickListener(this.toolbar, this.backClickListener);
        }


        if ((flags & 0x34) != 0)
            ViewStateBindingsKt.showViewState(multiStateView, cardsState);


        if ((flags & 0x30) != 0) {
            // The handler is a method reference bound to the openLinkAction read in this pass; a
            // null action clears the child's handler.
            addNewCardBinding.setClickHandler(openLinkAction == null ? null : openLinkAction::onClick);

            myBalanceBinding.setDisplayState(myBalanceDisplayStateOnclick);
            latestTransactionsBinding.setFragment(fragment);

        }


        if ((flags & 0x38) != 0)
            myBalanceBinding.setLabel(myBalanceLabel);


        // Children evaluate their own pending bindings after this binding has pushed new values
        // into them, so they see this pass's data.
        executeBindingsOn(this.addNewCardBinding);
        executeBindingsOn(this.myBalanceBinding);
        executeBindingsOn(this.latestTransactionsBinding);
    }


    @Override
    @SuppressWarnings("all")
    public final boolean hasPendingBindings() {
        // Reports pending work if this binding or any of its three children has dirty bits.
        synchronized(this) {
            if (this.dirtyFlags != 0)
                return true;
        }

        if (this.addNewCardBinding.hasPendingBindings()) {
            return true;
        }

        if (this.myBalanceBinding.hasPendingBindings()) {
            return true;
        }

        if (this.latestTransactionsBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    @SuppressWarnings("all")
    public final void invalidateAll() {
        synchronized(this) {
            // Assigned, not OR-ed: bit 32 is part of every mask in executeBindings, so one full
            // pass covers any bits it replaces.
            this.dirtyFlags = 32;
        }

        this.addNewCardBinding.invalidateAll();
        this.myBalanceBinding.invalidateAll();
        this.latestTransactionsBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    @SuppressWarnings("all")
    protected final boolean onFieldChange(final int localFieldId, final Object observable, int fieldId) {
        boolean changed = false;


        // Local ids are the slots passed to updateLiveDataRegistration; id N sets bit 1 shifted by
        // N, for example id 3 ends in bit 8, the bit under which balance is re-read.
        switch(localFieldId) {
            default: return false;
            case 0:
                // Changes with any other field id are ignored and leave the flags untouched.
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 1;
                        changed = true;
                    }
                }

                return changed;

            case 1:
                return this.onMyBalanceChanged(fieldId);

            case 2:
                return this.onLatestTransactionsChanged(fieldId);

            case 3:
                return this.onAddNewCardChanged(fieldId);

        }

    }

    @Override
    @SuppressWarnings("all")
    public final void setLifecycleOwner(LifecycleOwner owner) {
        // The owner is forwarded so LiveData observed by the children is tied to the same
        // lifecycle as this binding's.
        super.setLifecycleOwner(owner);
        this.addNewCardBinding.setLifecycleOwner(owner);
        this.myBalanceBinding.setLifecycleOwner(owner);
        this.latestTransactionsBinding.setLifecycleOwner(owner);
    }

    @Override
    @SuppressWarnings("all")
    public final void onClick(int sourceId, View callbackArg) {
        // Id 1 (toolbar navigation) triggers the activity's back press; id 2 (card icon) runs
        // openLinkAction; any other id does nothing. A missing fragment, activity or action makes
        // the tap a no-op.
        if (sourceId != 1) {
            if(sourceId == 2) {
                final CashlessCardsFragment fragment = this.cardsFragment;
                boolean hasListeners = fragment != null;

                if (hasListeners) {
                    final ShopItemState openLinkAction = fragment.openLinkAction.getValue();

                    if( openLinkAction != null) {
                        openLinkAction.onClick();
                    }
                }
            }
            else {
                return;
            }

        }
        else {
            final Fragment fragment = this.cardsFragment;

            if (fragment != null) {
                final ComponentActivity activity = fragment.getActivity();

                if(activity != null) {
                    activity.onBackPressed();
                }
            }

        }
    }

    @Override
    @SuppressWarnings("all")
    public final boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;

        // Variable id 61 carries the fragment; any other id returns false so the caller knows it
        // was not accepted.
        if (61 == variableId) {
            this.cardsFragment = (CashlessCardsFragment) value;
            synchronized(this) {
                this.dirtyFlags |= 16;
            }

            this.notifyPropertyChanged(61);
            requestRebind();
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Reached for local id 3; bit 8 makes the next pass re-read balance and refresh the balance
     * label.
     */
    @SuppressWarnings("all")
    public final boolean onAddNewCardChanged(int fieldId) {
        boolean result = false;
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 8;
            }

            return true;
        } else {
            return result;
        }
    }

    /**
     * Reached for local id 1; bit 2 makes the next pass re-read hasMultipleCards and the tab
     * visibility.
     */
    @SuppressWarnings("all")
    public final boolean onMyBalanceChanged(int fieldId) {
        boolean result = false;
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 2;
            }

            return true;
        } else {
            return result;
        }
    }

    /**
     * Reached for local id 2; bit 4 makes the next pass re-read the view state shown by the
     * multi-state view.
     */
    @SuppressWarnings("all")
    public final boolean onLatestTransactionsChanged(int fieldId) {
        boolean result = false;
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 4;
            }

            return true;
        } else {
            return result;
        }
    }

    static {
        // Slot 3 (the multi-state view) hosts the add-new-card layout at slot 6, and slot 4 (the
        // balance container) hosts the balance and latest-transactions layouts at slots 7 and 8.
        bindingIncludes = new ViewDataBinding.IncludedLayouts(11);
        bindingIncludes.setIncludes(3, new String[]{"layout_cashless_add_new_card"}, new int[]{6}, new int[]{R.layout.layout_cashless_add_new_card});
        bindingIncludes.setIncludes(4, new String[]{"layout_cashless_my_balance", "layout_cashless_latest_transactions"}, new int[]{7, 8}, new int[]{R.layout.layout_cashless_my_balance, R.layout.layout_cashless_latest_transactions});
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.appBar, 9);
        viewIdsMap.put(R.id.cardsPager, 10);
    }
}
