/*
 * Abstract data-binding base for a layout with primary and secondary text and a highlighted flag:
 * it declares their setters and public fields, and its constructor reserves no observed local
 * field slots.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractTextBinding extends ViewDataBinding {
    public AbstractTextBinding(View root, Object localFieldObject0) {
        super(localFieldObject0, root, 0);
    }
    public abstract void setPrimaryText(java.lang.String value);
    public abstract void setHighlighted(java.lang.Boolean value);
    public abstract void setSecondaryText(java.lang.String value);

    public java.lang.String primaryText;
    public java.lang.String secondaryText;
    public java.lang.Boolean highlighted;
}
