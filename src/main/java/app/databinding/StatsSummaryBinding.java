/*
 * Abstract binding base for a summary layout with six labels, an action label and two dividers. It
 * also has five variable fields for a subclass to fill. The constructor only stores its views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.address.ShopFormState;
import app.chat.listeners.ClickListener;

public abstract class StatsSummaryBinding extends ViewDataBinding {

  public final TextView labelFive;

  public final TextView labelFour;

  public final AppCompatTextView actionLabel;

  public final TextView labelOne;

  public final TextView labelSix;

  public final TextView labelThree;

  public final TextView labelTwo;

  public final View dividerOne;

  public final View dividerTwo;

  /**
   * This field and the four after it are public, not final and unset here, so they stay null until
   * something assigns them.
   */
  public ClickListener firstValue;

  public ClickListener secondValue;

  public LiveData<Boolean> liveFlag;

  public LiveData<Boolean> secondFlag;

  public ShopFormState sortOrder;

  public StatsSummaryBinding(
      Object _bindingComponent, View _root, TextView labelOne, TextView labelTwo,
      TextView labelThree, TextView labelFour, AppCompatTextView appCompatTextView,
      TextView labelFive, View dividerOne, View dividerTwo, TextView labelSix
  ) {
    // Reserves 7 observed-field slots; the AppCompatTextView parameter becomes actionLabel.
    super(_bindingComponent, _root, 7);
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    actionLabel = appCompatTextView;
    this.labelFive = labelFive;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.labelSix = labelSix;
  }
}
