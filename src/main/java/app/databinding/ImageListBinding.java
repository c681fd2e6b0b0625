/*
 * Abstract binding base that stores a layout's image view and container as passed in by a
 * subclass; the 0 given to the superclass reserves no observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ImageListBinding extends ViewDataBinding {

    public static final int layoutFlag = 0;
  public final ImageView imageView;
  public final LinearLayout containerLayout;


  public ImageListBinding(Object _bindingComponent, View _root, ImageView imageView, LinearLayout containerLayout
) {
    super(_bindingComponent, _root, 0);
    this.imageView = imageView;
    this.containerLayout = containerLayout;
  }
}
