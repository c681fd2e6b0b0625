/*
 * Holds the three MaterialCardView references of a card-action dialog layout and inflates that
 * layout through the data binding library, leaving binding logic to concrete subclasses.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardsBaseBinding extends ViewDataBinding {

  public static final int NONE;

  static {
    NONE = 0;
  }

  public final MaterialCardView firstCard;

  public final MaterialCardView secondCard;

  public final MaterialCardView thirdCard;

  public CardsBaseBinding(Object bindingComponent, View root, MaterialCardView firstCard_, MaterialCardView secondCard_, MaterialCardView thirdCard_) {
    // The 0 tells ViewDataBinding that this binding observes no local fields.
    super(bindingComponent, root, 0);
    firstCard = firstCard_;
    secondCard = secondCard_;
    thirdCard = thirdCard_;
  }

  /** Inflates the cashless card action dialog's layout (bound by CashlessActionsBinding). */
  public static CardsBaseBinding inflate(LayoutInflater inflater) {
    // No parent is given and attachToParent is false, so the returned root is detached and the
    // caller must add it to a container itself.
    return ViewDataBinding.inflateInternal(inflater, com.ajansnaber.goztepe.R.layout.dialog_cashless_card_action, null, false, null);
  }
}
