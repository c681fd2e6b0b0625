package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import se.velrivik.pitch.ui.custom.AppCompatWebView;
import se.velrivik.pitch.ui.fragment.shop.web.ShopWebFragment;

/**
 * Binding for the shop web screen. Note that bannerView is itself a nested binding (the included
 * sponsor layout), not a view.
 */
public abstract class ShopWebBinding extends ViewDataBinding {

  public ShopWebFragment fragment;
  @NonNull
  public final LinearLayout container;
  @NonNull
  public final MaterialButton button;
  @NonNull
  public final ItemSponsorShopBinding bannerView;
  @NonNull
  public final AppCompatWebView webContent;

  public ShopWebBinding(Object _bindingComponent, View _root, LinearLayout container,
      MaterialButton button, ItemSponsorShopBinding bannerView, AppCompatWebView webContent) {
    // The base reserves 3 observable-field slots for this layout.
    super(_bindingComponent, _root, 3);
    this.container = container;
    this.button = button;
    this.bannerView = bannerView;
    this.webContent = webContent;
  }
}
