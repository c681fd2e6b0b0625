package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.chat.listeners.ShopItemState;

/**
 * The thumbnail view is fixed at construction. Title, product and subtitle are supplied through
 * setters that concrete subclasses implement.
 */
public abstract class ThumbnailBinding extends ViewDataBinding {
   public String title;
   public ShopItemState product;
   public String subtitle;
   public final ImageView thumbnail;

   public ThumbnailBinding(Object bindingComponent, View root, ImageView thumbnail) {
      super(bindingComponent, root, 0);
      this.thumbnail = thumbnail;
   }

   public abstract void setProduct(ShopItemState product);

   public abstract void setSubtitle(String subtitle);

   public abstract void setTitle(String title);

   /** The video screen that shows this player prompt (its binding hands it in). */
   public Object fragment;

   public void setFragment(Object fragment) {
      this.fragment = fragment;
   }

   /** The video's thumbnail, shown in the prompt's image view. */
   public void setThumbnailUrl(String url) {
      se.velrivik.pitch.utils.ViewExtensionsKt.loadImage(thumbnail, url, null, null);
   }
}
