/*
 * Abstract binding for a layout with a circular avatar image and a material action button,
 * carrying a loading flag and a click handler as bindable values. The constructor only stores the
 * two views; subclasses supply showLoading, hideLoading and setClickHandler.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.chat.listeners.ShopItemState;
import de.hdodenhof.circleimageview.CircleImageView;

public abstract class AvatarActionBinding extends ViewDataBinding {

  // field bindings
  @NonNull
  public final MaterialButton actionButton;
  @NonNull
  public final CircleImageView avatarImage;

  // bound values
  @Bindable
  public Boolean loading;
  @Bindable
  public ShopItemState clickHandler;

  public AvatarActionBinding(Object bindingComponent, View root,
      CircleImageView avatarImage, MaterialButton actionButton) {
    // The 1 tells the base binding how many local observable field slots to reserve.
    super(bindingComponent, root, 1);
    this.actionButton = actionButton;
    this.avatarImage = avatarImage;
  }

  public abstract void showLoading();
  public abstract void hideLoading();
  public abstract void setClickHandler(@Nullable ShopItemState clickHandler);
}
