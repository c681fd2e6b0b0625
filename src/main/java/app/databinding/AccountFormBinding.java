/*
 * Holds typed references to the views of an account form layout, handed in through the constructor
 * by a concrete subclass, plus a public view-model slot typed as PhoneAnswerInputFragment for
 * callers to assign.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.onboarding5.PhoneAnswerInputFragment;

public abstract class AccountFormBinding extends ViewDataBinding {
  public final MaterialButton action;

  public final LinearLayout actionsHeader;

  public final AppCompatTextView infoText;

  public final TextView alreadyHaveAnAccount;

  public final LinearLayout content;

  public final AppCompatTextView emailLabel;

  public final AppCompatEditText emailValue;

  public final AppCompatEditText passwordValue;

  public final LinearLayout socialButtons;

  /**
   * Not final and not assigned anywhere in this class, so it stays null until something outside
   * sets it.
   */
  public PhoneAnswerInputFragment mViewModel;

  public AccountFormBinding(Object _bindingComponent, View _root,
      MaterialButton action, LinearLayout actionsHeader, AppCompatTextView infoText,
      TextView alreadyHaveAnAccount, LinearLayout content, AppCompatTextView emailLabel,
      AppCompatEditText emailValue, AppCompatEditText passwordValue, LinearLayout socialButtons) {
    // The 7 tells the base class how many observed local field slots to reserve, so a subclass
    // registering observables has local ids 0 through 6.
    super(_bindingComponent, _root, 7);

    this.action = action;

    this.actionsHeader = actionsHeader;

    this.infoText = infoText;

    this.alreadyHaveAnAccount = alreadyHaveAnAccount;

    this.content = content;

    this.emailLabel = emailLabel;

    this.emailValue = emailValue;

    this.passwordValue = passwordValue;

    this.socialButtons = socialButtons;

  }
}
