/*
 * Abstract base for a layout with one image view and a bitmap variable, with setImage left to the
 * subclass.
 */
package app.databinding;

import android.graphics.Bitmap;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageBinding2 extends ViewDataBinding {
  public Bitmap image;

  public final AppCompatImageView imageView;

  public ImageBinding2(Object dataBinding, View root, AppCompatImageView imageView) {
    super(dataBinding, root, 0);
    this.imageView = imageView;
  }

  public abstract void setImage(Bitmap image);
}
