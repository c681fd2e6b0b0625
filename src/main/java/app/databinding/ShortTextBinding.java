package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The base of the one-text bindings (TextViewBinding, SingleTextBinding, SingleTextBinding2,
 * ImageViewBinding, ResultBadgeBinding): the text variable their setVariable sets and their
 * executeBindings reads. Nothing is observed.
 */
public abstract class ShortTextBinding extends ViewDataBinding {
    public String text;

    public ShortTextBinding(View root, Object bindingComponent) {
        super(bindingComponent, root, 0);
    }
}
