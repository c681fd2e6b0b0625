/*
 * Holds the seven views of the shop's premium-only placeholder and three variables whose setters
 * are left to a subclass. The constructor stores the views by position and reserves one local
 * field for the base to observe.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.chat.listeners.ShopItemState;

import com.google.android.material.button.MaterialButton;

/**
 * The views and variables of the shop's premium-only placeholder (shop_premium_only_placeholder),
 * in the order PremiumOnlyBinding passes them: rememberMe shows the notification prompt,
 * emailState and passwordState are its premium and notify actions.
 */
public abstract class PremiumOnlyBaseBinding extends ViewDataBinding {
  public final MaterialButton submitButton;
  public final View lockPlacement;
  public final ImageView clubLogoView;
  public final TextView emailField;
  public final ImageView visibilityIcon;
  public final TextView errorLabel;
  public final MaterialButton cancelButton;
  /**
   * These are public fields, so writing one directly bypasses the setters and any rebind a
   * subclass requests there. rememberMe is boxed and may be null.
   */
  public Boolean rememberMe;
  public ShopItemState emailState;
  public ShopItemState passwordState;

  /**
   * There are two MaterialButtons, two ImageViews and two TextViews, so swapping arguments of the
   * same type compiles but binds the wrong view.
   */
  public PremiumOnlyBaseBinding(Object bindingComponent, View root, MaterialButton submitButton,
      View lockPlacement, ImageView clubLogoView, TextView emailField, ImageView visibilityIcon,
      TextView errorLabel, MaterialButton cancelButton) {
    // 1 sizes the base's listener array for a single observable, id 0.
    super(bindingComponent, root, 1);
    this.submitButton = submitButton;
    this.lockPlacement = lockPlacement;
    this.clubLogoView = clubLogoView;
    this.emailField = emailField;
    this.visibilityIcon = visibilityIcon;
    this.errorLabel = errorLabel;
    this.cancelButton = cancelButton;
  }

  public abstract void setRememberMe(Boolean rememberMe);

  public abstract void setEmailState(ShopItemState emailState);

  public abstract void setPasswordState(ShopItemState passwordState);
}
