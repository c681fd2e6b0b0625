/*
 * Abstract ViewDataBinding base holding a ShopSucceedPurchaseFragment variable and the cancel and
 * confirm MaterialButtons. It passes 3 as the local observable field count. The button fields are
 * fixed at construction, while the fragment field stays writable.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import se.velrivik.pitch.ui.fragment.shop.cart.ShopSucceedPurchaseFragment;

public abstract class ShopSucceedPurchaseBinding extends ViewDataBinding {
  public ShopSucceedPurchaseFragment fragment;

  public final MaterialButton cancelButton;

  public final MaterialButton confirmButton;

  public ShopSucceedPurchaseBinding(Object _bindingComponent, View _root,
      MaterialButton cancelButton, MaterialButton confirmButton) {
    super(_bindingComponent, _root, 3);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }
}
