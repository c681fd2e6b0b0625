/*
 * Abstract binding base exposing a ShopItemState item for subclasses to bind through setItem; the
 * zero passed to ViewDataBinding reserves no observable-field slots.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.chat.listeners.ShopItemState;

public abstract class ModelItemBinding extends ViewDataBinding {
   public ShopItemState item;

   public ModelItemBinding(Object component, View root) {
      super(component, root, 0);
   }

   public abstract void setItem(ShopItemState item);
}
