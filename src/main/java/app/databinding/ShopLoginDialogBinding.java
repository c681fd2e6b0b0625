package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import se.velrivik.pitch.ui.fragment.shop.ShopLoginDialogFragment;

/**
 * Holds the login dialog's views; dialogFragment is not set by this constructor and stays null
 * until assigned.
 */
public abstract class ShopLoginDialogBinding extends ViewDataBinding {
    public final MaterialButton closeButton;
    public final TextInputEditText emailInput;
    public final LinearLayout formLayout;
    public final MaterialButton loginButton;
    public final TextInputEditText passwordInput;
    public final MaterialButton resetButton;
    public final MaterialButton signUpButton;
    public ShopLoginDialogFragment dialogFragment;

    /**
     * Four parameters are MaterialButtons, so the order login, sign-up, reset, close is not
     * checked by the compiler.
     */
    public ShopLoginDialogBinding(final Object o, final View view, final MaterialButton loginButton, final MaterialButton signUpButton, final MaterialButton resetButton, final MaterialButton closeButton, final LinearLayout formLayout, final TextInputEditText emailInput, final TextInputEditText passwordInput) {
        super(o, view, 4);
        this.loginButton = loginButton;
        this.signUpButton = signUpButton;
        this.resetButton = resetButton;
        this.closeButton = closeButton;
        this.formLayout = formLayout;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
    }
}
