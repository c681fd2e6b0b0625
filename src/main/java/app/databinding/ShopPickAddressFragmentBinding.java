package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import se.velrivik.pitch.ui.fragment.shop.cart.ShopPickAddressFragment;

/**
 * Views of the address picker: a scrolling list, save and cancel buttons, a frame and a divider.
 */
public abstract class ShopPickAddressFragmentBinding extends ViewDataBinding {
   public ShopPickAddressFragment shopPickAddressFragment;
   public final NestedScrollView scrollView;
   public final RecyclerView addressList;
   public final MaterialButton saveButton;
   public final MaterialButton cancelButton;
   public final FrameLayout addressFrame;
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
      // 3 observable local fields are reserved for the subclass.
      super(bindingComponent, view, 3);
      this.scrollView = scrollView;
      this.addressList = addressList;
      this.saveButton = saveButton;
      this.cancelButton = cancelButton;
      this.addressFrame = addressFrame;
      this.divider = divider;
   }
}
