/*
 * Abstract binding base holding two image views plus a Boolean field and a ClickListener field;
 * subclasses must provide setClickHandler and setExpanded, and the 0 passed on means it observes
 * no fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.chat.listeners.ClickListener;

public abstract class TwoImageBinding extends ViewDataBinding {
    public Boolean flag;
    public ClickListener listener;
    public final ImageView imageFirst;
    public final ImageView imageSecond;

    public TwoImageBinding(Object bindingComponent, View root, ImageView imageFirst, ImageView imageSecond) {
        super(bindingComponent, root, 0);
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
    }

    public abstract void setClickHandler(ClickListener clickListener);

    public abstract void setExpanded(Boolean expanded);
}
