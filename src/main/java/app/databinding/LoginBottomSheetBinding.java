/*
 * Abstract binding base for a login bottom sheet layout. It holds the close button, the title,
 * subtitle and helper texts, the phone and otpInput fields, the submit button, and the error,
 * action and loading containers, plus a fragment variable. The constructor only stores the views
 * it receives.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import se.velrivik.pitch.ui.custom.forzaotptextview.ForzaOtpTextView;
import se.velrivik.pitch.ui.fragment.auth.v2.LoginBottomSheetFragment;

public abstract class LoginBottomSheetBinding extends ViewDataBinding {

  public final AppCompatImageButton closeButton;

  public final LinearLayout errorContainer;

  public final TextView helperText;

  public final ForzaOtpTextView otpInput;

  public final AppCompatEditText phoneInput;

  public final ConstraintLayout rootLayout;

  public final TextView subtitleText;

  public final MaterialButton submitButton;

  public final TextView titleText;

  /**
   * Not final and left null by the constructor, so it can be assigned after construction.
   */
  public LoginBottomSheetFragment fragment;

  /**
   * Parameters come in a different order from the field declarations, so callers must follow this
   * exact sequence, with actionContainer and loadingContainer last.
   */
  public LoginBottomSheetBinding(
      Object _bindingComponent,
      View _root,
      AppCompatImageButton closeButton,
      TextView titleText,
      ConstraintLayout rootLayout,
      MaterialButton submitButton,
      AppCompatEditText phoneInput,
      LinearLayout errorContainer,
      ForzaOtpTextView otpInput,
      TextView subtitleText,
      TextView helperText,
      LinearLayout actionContainer,
      FrameLayout loadingContainer
  ) {
    // The 8 reserves that many observed-field slots in the superclass.
    super(_bindingComponent, _root, 8);
      this.closeButton = closeButton;
      this.titleText = titleText;
      this.rootLayout = rootLayout;
      this.submitButton = submitButton;
      this.phoneInput = phoneInput;
      this.errorContainer = errorContainer;
      this.otpInput = otpInput;
      this.subtitleText = subtitleText;
      this.helperText = helperText;
      this.actionContainer = actionContainer;
      this.loadingContainer = loadingContainer;
  }

  /**
   * Declared after the constructor, yet still assigned there, because Java lets a final field be
   * declared anywhere in the class body.
   */
  public final FrameLayout loadingContainer;

  public final LinearLayout actionContainer;
}
