/*
 * Abstract binding base that observes no local fields and adds nothing to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleBinding extends ViewDataBinding {
    public SimpleBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
