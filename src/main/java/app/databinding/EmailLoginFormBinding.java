package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.shop.ShopItemState;

/**
 * Base for the email login form binding. emailState, passwordState and rememberMe are plain public
 * fields, and subclasses implement the abstract setters.
 */
public abstract class EmailLoginFormBinding extends ViewDataBinding
{
    public ShopItemState emailState;
    public ShopItemState passwordState;
    public Boolean rememberMe;
    public final MaterialButton submitButton;
    public final View backdropView;
    public final ImageView clubLogoView;
    public final TextView emailField;
    public final ImageView visibilityIcon;
    public final TextView errorLabel;
    public final MaterialButton cancelButton;
    
    /**
     * The seven view references are final and assigned once, with no null checks.
     */
    public EmailLoginFormBinding(final Object o, final View view, final MaterialButton submitButton, final View backdropView, final ImageView clubLogoView, final TextView emailField, final ImageView visibilityIcon, final TextView errorLabel, final MaterialButton cancelButton) {
        super(o, view, 1);
        this.submitButton = submitButton;
        this.backdropView = backdropView;
        this.clubLogoView = clubLogoView;
        this.emailField = emailField;
        this.visibilityIcon = visibilityIcon;
        this.errorLabel = errorLabel;
        this.cancelButton = cancelButton;
    }
    
    public abstract void setEmailState(final ShopItemState emailState);
    
    public abstract void setPasswordState(final ShopItemState passwordState);
    
    public abstract void setRememberMe(final Boolean rememberMe);
}
