/*
 * Base binding for a shop login dialog: four MaterialButtons, a LinearLayout, email and password
 * TextInputEditText fields, and a ShopLoginDialogFragment held as its viewModel variable. The
 * constructor stores the views and tells ViewDataBinding to track four local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import se.velrivik.pitch.ui.fragment.shop.ShopLoginDialogFragment;

public abstract class ShopLoginDialogBinding extends ViewDataBinding {
    public final MaterialButton forgotPasswordButton;
    public final TextInputEditText emailInput;
    public final LinearLayout messageContainer;
    public final MaterialButton editProfileButton;
    public final TextInputEditText passwordInput;
    public final MaterialButton loginButton;
    public final MaterialButton contactSupportButton;
    public ShopLoginDialogFragment viewModel;

    /**
     * Arguments are stored by position, whatever the parameter names say: the first goes to
     * editProfileButton, the second to contactSupportButton, the third to loginButton and the
     * fourth to forgotPasswordButton.
     */
    public ShopLoginDialogBinding(final Object o, final View view, final MaterialButton loginButton, final MaterialButton signUpButton, final MaterialButton resetButton, final MaterialButton closeButton, final LinearLayout formLayout, final TextInputEditText emailInput, final TextInputEditText passwordInput) {
        super(o, view, 4);
        this.editProfileButton = loginButton;
        this.contactSupportButton = signUpButton;
        this.loginButton = resetButton;
        this.forgotPasswordButton = closeButton;
        this.messageContainer = formLayout;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
    }
}
