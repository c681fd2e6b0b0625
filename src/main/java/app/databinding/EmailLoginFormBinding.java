package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import com.ajansnaber.goztepe.R;
import se.velrivik.pitch.ui.fragment.onboarding.v2.EmailLoginFragment;

/**
 * The views of the e-mail login screen (onboarding_v2_email_login) in the order its binding,
 * FragmentEmailLoginBinding, passes them, and the screen as its variable.
 */
public abstract class EmailLoginFormBinding extends ViewDataBinding {
    public final MaterialButton loginButton;
    public final ImageView iconImage;
    public final EditText emailInput;
    public final MaterialTextView errorText;
    public final TextView titleText;
    public final FrameLayout passwordContainer;
    public final AppCompatEditText passwordInput;
    public final TextView forgotPasswordText;
    public final MaterialButton signUpButton;
    public EmailLoginFragment fragment;
    /** The password field (passwordInput) under the name the e-mail login screen reads. */
    public final AppCompatEditText emailLoginPasswordText;
    /** The button in the password's holder that shows or hides the password. */
    public final MaterialButton enterPasswordIcon;

    public EmailLoginFormBinding(Object bindingComponent, View root, MaterialButton loginButton,
            ImageView iconImage, EditText emailInput, MaterialTextView errorText, TextView titleText,
            FrameLayout passwordContainer, AppCompatEditText passwordInput, TextView forgotPasswordText,
            MaterialButton signUpButton) {
        super(bindingComponent, root, 4);
        this.loginButton = loginButton;
        this.iconImage = iconImage;
        this.emailInput = emailInput;
        this.errorText = errorText;
        this.titleText = titleText;
        this.passwordContainer = passwordContainer;
        this.passwordInput = passwordInput;
        this.forgotPasswordText = forgotPasswordText;
        this.signUpButton = signUpButton;
        this.emailLoginPasswordText = passwordInput;
        this.enterPasswordIcon = root.findViewById(R.id.enter_password_icon);
    }
}
