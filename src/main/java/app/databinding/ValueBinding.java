/*
 * Base binding with two untyped variable slots, one of which can be set through the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ValueBinding extends ViewDataBinding
{
    public Object dataHolder;
    public Object itemValue;
    
    public ValueBinding(final Object o, final View view, final int n, final Object itemValue) {
        super(o, view, n);
        this.itemValue = itemValue;
    }
    
    /**
     * Leaves itemValue unset; only the first constructor fills it.
     */
    public ValueBinding(final View view, final int n, final Object o) {
        super(o, view, n);
    }
}
