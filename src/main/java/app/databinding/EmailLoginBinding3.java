/*
 * Data binding base for an email login screen. It exposes the email and password inputs, the login
 * and sign-up buttons, the title, icon, error and forgot-password texts and a progress container
 * as final fields. It also holds the EmailLoginFragment variable.
 */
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

import se.velrivik.pitch.ui.fragment.onboarding.v2.EmailLoginFragment;

public abstract class EmailLoginBinding3 extends ViewDataBinding {

    public EmailLoginFragment fragment;

    public EmailLoginBinding3(Object _bindingComponent, View _root, MaterialButton loginButton, ImageView iconImage, EditText emailInput, MaterialTextView titleText, TextView errorText, FrameLayout progressContainer, AppCompatEditText passwordInput, TextView forgotPasswordText, MaterialButton signUpButton) {
        // The 4 passed on is the number of observable field slots a subclass can register. Each
        // view argument is then kept in the final field of the same role, so the fields are set
        // before any subclass code runs.
        super(_bindingComponent, _root, 4);
        this.loginButton = loginButton;
        this.iconImage = iconImage;
        this.emailInput = emailInput;
        this.titleText = titleText;
        this.errorText = errorText;
        this.progressContainer = progressContainer;
        this.passwordInput = passwordInput;
        this.forgotPasswordText = forgotPasswordText;
        this.signUpButton = signUpButton;
    }

    public final MaterialButton loginButton;
    public final ImageView iconImage;
    public final EditText emailInput;
    public final MaterialTextView titleText;
    public final TextView errorText;
    public final FrameLayout progressContainer;
    public final AppCompatEditText passwordInput;
    public final TextView forgotPasswordText;
    public final MaterialButton signUpButton;

}
