/*
 * Exposes the product image and total text views of a header layout, together with model, loading
 * and click-listener variables whose setters a subclass supplies.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.shop.AddedProduct;

public abstract class ProfileHeaderBinding extends ViewDataBinding {
  public final AppCompatImageView productImage;

  public final AppCompatTextView totalText;

  public MutableLiveData<AddedProduct> model;

  public Boolean loading;

  public View.OnClickListener clickListener;

  public ProfileHeaderBinding(Object _bindingComponent, View _root,
      AppCompatImageView iconView, AppCompatTextView labelView) {
    // The 1 reserves one observed local field slot in the base class.
    super(_bindingComponent, _root, 1);

    this.productImage = iconView;

    this.totalText = labelView;

  }

  /**
   * The model is a MutableLiveData of AddedProduct, not an AddedProduct itself.
   */
  public abstract void setModel(MutableLiveData<AddedProduct> model);

  public abstract void setLoading(Boolean loading);

  public abstract void setClickListener(View.OnClickListener clickListener);
}
