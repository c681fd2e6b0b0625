/*
 * Abstract binding for a coupon dialog: an apply button and a text input for the code, with the
 * dialog object as its bindable value. The constructor stores the two views, and subclasses do the
 * binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import se.velrivik.pitch.ui.fragment.shop.cart.ShopCouponDialog;

public abstract class CouponDialogBinding extends ViewDataBinding {

  // field bindings
  @NonNull
  public final MaterialButton applyButton;
  @NonNull
  public final AppCompatEditText couponCodeInput;

  // bound values
  @Bindable
  public ShopCouponDialog couponDialog;

  public CouponDialogBinding(Object bindingComponent, View root,
      MaterialButton applyButton, AppCompatEditText couponCodeInput) {
    // Reserves 4 local observable field slots in the base binding.
    super(bindingComponent, root, 4);
    this.applyButton = applyButton;
    this.couponCodeInput = couponCodeInput;
  }
}
