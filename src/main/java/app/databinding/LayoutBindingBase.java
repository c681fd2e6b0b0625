/*
 * Abstract binding base handing its component and root view to ViewDataBinding, with no observed
 * local fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutBindingBase extends ViewDataBinding {

    public LayoutBindingBase(View view, Object obj) {
        super(obj, view, 0);
    }
}
