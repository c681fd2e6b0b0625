/*
 * Abstract binding for an email verification screen: a toolbar, a code input, texts for the email,
 * help, resend and change-email actions, a content layout and a progress container, with the
 * fragment as the bindable value. The constructor only stores the eight views it receives.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import se.velrivik.pitch.ui.fragment.settings.MailVerificationFragment;

public abstract class MailVerificationBinding extends ViewDataBinding {

  // field bindings
  @NonNull
  public final AppCompatTextView changeEmailText;
  @NonNull
  public final AppCompatEditText codeInput;
  @NonNull
  public final LinearLayout contentLayout;
  @NonNull
  public final AppCompatTextView emailText;
  @NonNull
  public final AppCompatTextView helpText;
  @NonNull
  public final FrameLayout progressContainer;
  @NonNull
  public final AppCompatTextView resendText;
  @NonNull
  public final Toolbar toolbar;

  // bound values
  @Bindable
  public MailVerificationFragment fragment;

  /**
   * Parameters run in a different order from the fields (progressContainer before contentLayout,
   * toolbar before resendText), so callers must follow this parameter order; each view is stored
   * under its matching name.
   */
  public MailVerificationBinding(Object bindingComponent, View root,
      AppCompatTextView changeEmailText, AppCompatEditText codeInput, FrameLayout progressContainer,
      LinearLayout contentLayout, Toolbar toolbar, AppCompatTextView resendText,
      AppCompatTextView emailText, AppCompatTextView helpText) {
    // Reserves 6 local observable field slots.
    super(bindingComponent, root, 6);
    this.changeEmailText = changeEmailText;
    this.codeInput = codeInput;
    this.contentLayout = contentLayout;
    this.emailText = emailText;
    this.helpText = helpText;
    this.progressContainer = progressContainer;
    this.resendText = resendText;
    this.toolbar = toolbar;
  }
}
