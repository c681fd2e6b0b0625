/*
 * Declares the views of a shop address picking screen, with an mShopPickAddressFragment variable;
 * 3 observable field slots are reserved for the concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import se.velrivik.pitch.ui.fragment.shop.cart.ShopPickAddressFragment;

public abstract class ShopPickAddressFragmentBinding extends ViewDataBinding {
   public ShopPickAddressFragment mShopPickAddressFragment;
   public final NestedScrollView scrollView;
   public final RecyclerView addressList;
   public final MaterialButton submitButton;
   public final MaterialButton addAddressButton;
   public final FrameLayout emptyPlaceholder;
   public final View divider;

   public ShopPickAddressFragmentBinding(
      Object bindingComponent,
      View view,
      NestedScrollView scrollView,
      RecyclerView addressList,
      MaterialButton saveButton,
      MaterialButton cancelButton,
      FrameLayout addressFrame,
      View divider
   ) {
      super(bindingComponent, view, 3);
      this.scrollView = scrollView;
      this.addressList = addressList;
      // saveButton is stored as submitButton, cancelButton as addAddressButton and addressFrame as
      // emptyPlaceholder, so callers must match arguments by position, not by the field names.
      this.submitButton = saveButton;
      this.addAddressButton = cancelButton;
      this.emptyPlaceholder = addressFrame;
      this.divider = divider;
   }
}
