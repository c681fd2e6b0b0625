/*
 * Base binding for a labelled selection that leaves its hint, label and Integer value setters to
 * subclasses; it stores no views itself.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemSelectionBinding extends ViewDataBinding {
    public String hint;
    public String label;
    public Integer value;

    public abstract void setHint(final String hint);

    public abstract void setLabel(final String label);

    public abstract void setValue(final Integer value);

    public ItemSelectionBinding(final View view, final Object o) {
        super(o, view, 0);
    }
}
