package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * The binding of the e-mail login sheet (onboarding_v2_email_login): the password field and the
 * button beside it that shows or hides the password.
 */
public abstract class EmailLoginBinding extends ViewDataBinding {
    public final AppCompatEditText emailLoginPasswordText;
    public final MaterialButton enterPasswordIcon;

    public EmailLoginBinding(Object bindingComponent, View root, int localFieldCount,
                             AppCompatEditText emailLoginPasswordText, MaterialButton enterPasswordIcon) {
        super(bindingComponent, root, localFieldCount);
        this.emailLoginPasswordText = emailLoginPasswordText;
        this.enterPasswordIcon = enterPasswordIcon;
    }
}
