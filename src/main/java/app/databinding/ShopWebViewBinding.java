/*
 * Holds the web view of a shop screen and a field for its fragment, with one observed slot
 * reserved.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import se.velrivik.pitch.ui.custom.AppCompatWebView;
import se.velrivik.pitch.ui.fragment.shop.web.ShopWebViewFragment;

public abstract class ShopWebViewBinding extends ViewDataBinding {
   public ShopWebViewFragment fragment;
   public final AppCompatWebView webContent;

   public ShopWebViewBinding(Object bindingComponent, View root, AppCompatWebView webContent) {
      super(bindingComponent, root, 1);
      this.webContent = webContent;
   }
}
