/*
 * Abstract binding for a shop category tab with an icon and a title view. The tab item holding the
 * category is a public field, and one local field is reserved for observed changes.
 */
package app.databinding;

import se.velrivik.pitch.utils.TabItem;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import se.velrivik.pitch.model.entities.response.shop.ShopCategory;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public abstract class ShopCategoryBinding2 extends ViewDataBinding {
  public final ImageView iconView;

  public final AppCompatTextView titleView;

  public TabItem<ShopCategory> category;

  public ShopCategoryBinding2(Object _bindingComponent, View _root,
      ImageView iconView, AppCompatTextView titleView) {
    super(_bindingComponent, _root, 1);
    this.iconView = iconView;
    this.titleView = titleView;
  }
}
