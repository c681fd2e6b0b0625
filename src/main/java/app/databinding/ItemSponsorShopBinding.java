package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the sponsor banner included in the shop web screen; loaderView is the loader the
 * screen fades in while a page scrolls.
 */
public abstract class ItemSponsorShopBinding extends LayoutBindingBase {

  @NonNull
  public final View loaderView;

  public ItemSponsorShopBinding(Object _bindingComponent, View _root, View loaderView) {
    super(_root, _bindingComponent);
    this.loaderView = loaderView;
  }
}
