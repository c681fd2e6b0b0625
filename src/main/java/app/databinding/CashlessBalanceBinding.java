/*
 * Binds a cashless card and a profile fragment's balance into a card layout with three text views
 * and a details button. Each setter stores its variable, sets a dirty bit and requests a rebind.
 * executeBindings then takes a snapshot of mDirtyFlags, clears it under the lock, and updates only
 * the views whose input bits are set. The balance LiveData is observed as local field 0, so a new
 * value returns through onFieldChange, sets bit 0x1 and leads to another pass. Clicks on the
 * details button go through mCallback2 to _internalCallbackOnClick, which passes the current card
 * to the click handler.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.ajansnaber.goztepe.BR;
import com.ajansnaber.goztepe.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.binding2.TextViewBindings;
import callback.OnClickListener;
import app.cashless.CashlessCardsViewModel;
import app.chat.listeners.ItemClickListener;
import se.velrivik.pitch.model.entities.cashless.CashlessBalance;
import se.velrivik.pitch.model.entities.cashless.CashlessCard;
import se.velrivik.pitch.ui.fragment.profile.ProfileFragment;

public final class CashlessBalanceBinding extends FixtureCardBinding implements OnClickListener.Listener {
  /**
   * Maps the card view's id to slot 5 of the array that mapBindings fills, so the constructor can
   * fetch that view by index.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.card, 5);
  }
  // views
  public final MaterialButton detailsButton;

  // listeners
  public final OnClickListener mCallback2;

  // variables
  public CashlessCard mCard;
  public ProfileFragment mFragment;
  public ItemClickListener<CashlessCard> mClickHandler;

  public CashlessBalanceBinding(@NonNull View root, @NonNull DataBindingComponent bindingComponent) {
    // mapBindings fills an array of six slots from the root's views, with slot 5 found through
    // sViewsWithIds.
    this(root, bindingComponent, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private CashlessBalanceBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    // The base constructor receives the card view and the text views from slots 1, 3 and 2;
    // executeBindings later reaches those text views as titleView, subtitleView and barrierView.
    super(bindingComponent, root, (MaterialCardView) bindings[5], (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);

    ConstraintLayout rootcard = (ConstraintLayout) bindings[0] ;
    // The tags that mapBindings used to locate these views are cleared once the views are held in
    // fields.
    rootcard.setTag(null);
    MaterialButton detailsButton = (MaterialButton) bindings[4] ;
    this.detailsButton = detailsButton;
    detailsButton.setTag(null);
    ((TextView) this.titleView).setTag(null);
    ((TextView) this.subtitleView).setTag(null);
    ((TextView) this.barrierView).setTag(null);
    // Storing the binding under R.id.dataBinding lets the data binding library return this same
    // instance for the root view.
    root.setTag(R.id.dataBinding, this);
    // Source id 1 is passed back to _internalCallbackOnClick, which has only this one listener and
    // ignores the id.
    mCallback2 = new OnClickListener(this, 1);
    // The first pass must fill every view and attach the click listener, so all views are
    // invalidated here.
    invalidateAll();
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Plain assignment replaces any pending bits, which is harmless because every mask in
      // executeBindings (0x12, 0x15, 0x10) includes 0x10.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable ids are BR constants. The card id sets bit 0x2 inline, taking the same steps as the
    // other setters. An unknown id returns false so the caller knows the variable was not taken.
    if (87 == variableId) {
      this.mCard = (CashlessCard) variable;
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(87);
      super.requestRebind();
    }
    else if (61 == variableId) {
      setFragment((ProfileFragment) variable);
    }
    else if (264 == variableId) {
      setClickHandler((ItemClickListener<CashlessCard>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Bit 0x4 makes executeBindings read the balance again through the fragment's view model.
   */
  public final void setFragment(@Nullable ProfileFragment Fragment) {
    this.mFragment = Fragment;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(61);
    super.requestRebind();
  }
  /**
   * No mask in executeBindings tests bit 0x8, because the handler is read only when a click
   * happens.
   */
  public final void setClickHandler(@Nullable ItemClickListener<CashlessCard> ClickHandler) {
    this.mClickHandler = ClickHandler;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(264);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the balance LiveData registered in executeBindings, is observed; any
    // other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeCardBalance((androidx.lifecycle.MutableLiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeCardBalance(androidx.lifecycle.MutableLiveData CardBalance, int fieldId) {
    // Only a whole-value change (BR._all) marks the balance dirty; returning true lets the base
    // class schedule a rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means a setter that runs during this pass sets fresh
    // bits for the next pass instead of losing them.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // card
    CashlessCard card = mCard;
    // fragment
    ProfileFragment fragment = mFragment;
    // cardBalanceDisplayAmount
    String cardBalanceDisplayAmount = null;
    // fragment.getCashlessViewModel().balance
    LiveData<CashlessBalance> cashlessViewModelCashlessBalance = null;
    // cardNumber
    String cardNumber = null;
    // fragment.getCashlessViewModel().balance.getValue()
    CashlessBalance cardBalanceType = null;
    // card.name
    String cardName = null;
    // fragment.getCashlessViewModel()
    CashlessCardsViewModel fragmentGetCashlessViewModel = null;

    // 0x12 is the card bit or rebind-all. A null card leaves name and number null, which clears
    // both texts.
    if ((dirtyFlags & 0x12L) != 0) {
        if (card != null) {
            // read card.name
            cardName = card.getName();
            // read card.number
            cardNumber = card.getNumber();
        }
    }
    // 0x15 is balance, fragment or rebind-all. Each read checks the one before it, so a null
    // fragment, view model, LiveData or value gives a null amount.
    if ((dirtyFlags & 0x15L) != 0) {

        if (fragment != null) {
            // read fragment.getCashlessViewModel()
            fragmentGetCashlessViewModel = fragment.getCashlessViewModel();
        }

        if (fragmentGetCashlessViewModel != null) {
            // read fragment.getCashlessViewModel().balance
            cashlessViewModelCashlessBalance = fragmentGetCashlessViewModel.balance;
        }

        // Registration happens even when the LiveData is null: this moves observation to the
        // current LiveData, and with null it stops observing the previous one.
        updateLiveDataRegistration(0, cashlessViewModelCashlessBalance);


        if (cashlessViewModelCashlessBalance != null) {
            // read cashlessViewModelCashlessBalance.getValue()
            cardBalanceType = cashlessViewModelCashlessBalance.getValue();
        }

        if (cardBalanceType != null) {
            // read cashlessViewModelCashlessBalance.getValue().getDisplayAmount()
            cardBalanceDisplayAmount = cardBalanceType.getDisplayAmount();
        }
    }
    if ((dirtyFlags & 0x10L) != 0) {
        // mCallback2 never changes, so attaching it once, on a rebind-all pass, is enough.
        this.detailsButton.setOnClickListener(mCallback2);
    }
    if ((dirtyFlags & 0x15L) != 0) {
        TextViewBindings.setTextIfChanged((TextView) this.titleView, cardBalanceDisplayAmount);
    }
    if ((dirtyFlags & 0x12L) != 0) {
        TextViewBindings.setTextIfChanged((TextView) this.subtitleView, cardNumber);
        TextViewBindings.setTextIfChanged((TextView) this.barrierView, cardName);
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , View view) {
    // card
    CashlessCard card = mCard;
    // clickHandler != null
    boolean clickHandlerJavaLangObjectNull = false;
    // clickHandler
    ItemClickListener<CashlessCard> clickHandler = mClickHandler;


    // With no handler the click is dropped. The card is passed as it is, even when it is null.
    clickHandlerJavaLangObjectNull = (clickHandler) != (null);
    if (clickHandlerJavaLangObjectNull) {



        clickHandler.onItemClick(card);
    }
  }
  // bits: 0x1 balance, 0x2 card, 0x4 fragment, 0x8 clickHandler, 0x10 rebind all
  public long mDirtyFlags = 0xffffffffffffffffL;
}
