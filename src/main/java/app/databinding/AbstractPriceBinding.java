/*
 * Abstract data-binding base for a price layout: it declares setters for a click listener, a count
 * and a scale with public fields to hold them, and its constructor reserves no observed local
 * field slots.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractPriceBinding extends ViewDataBinding {
    public AbstractPriceBinding(Object localFieldObject0 , android.view.View root  ) {
        super(localFieldObject0, root, 0);
    }
    public abstract void setClickListener(android.view.View.OnClickListener value);
    public abstract void setCount(java.lang.Integer value);
    public abstract void setScale(java.lang.Float value);
    public android.view.View.OnClickListener clickListener;
    public java.lang.Integer count;
    public java.lang.Float scale;
}
