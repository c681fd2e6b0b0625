/*
 * Abstract binding base for a layout with one AppCompatImageView and a Bitmap variable; a concrete
 * subclass supplies setImage, and the 0 passed to super means no observed fields.
 */
package app.databinding;

import android.graphics.Bitmap;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class BitmapImageBinding extends ViewDataBinding {
    public final AppCompatImageView imageView;

    public BitmapImageBinding(Object bindingComponent, View root, AppCompatImageView imageView
        ) {
        super(bindingComponent, root, 0);
        this.imageView = imageView;
    }

    public Bitmap image;
    public abstract void setImage(Bitmap image);

}
