package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Base for image bindings, passing 0 for localFieldCount; subclasses decide how setChecked affects
 * the image.
 */
public abstract class ImageBinding extends ViewDataBinding {

    public final AppCompatImageView imageView;

    public boolean checked;

    public ImageBinding(final Object bindingComponent, final View root,
                        final AppCompatImageView imageView) {
        super(bindingComponent, root, 0);
        this.imageView = imageView;
    }

    public abstract void setChecked(boolean checked);
}
