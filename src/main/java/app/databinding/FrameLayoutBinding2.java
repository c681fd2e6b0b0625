/*
 * Abstract binding base holding one container reference, typed as Object so it can hold any view.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameLayoutBinding2 extends ViewDataBinding {
    public Object container;

    public FrameLayoutBinding2(Object _bindingComponent, View _root, FrameLayout container) {
        super(_bindingComponent, _root, 0);
        this.container = container;
    }

    /**
     * Leaves container null and lets the caller choose the number of observed local fields.
     */
    public FrameLayoutBinding2(View _root, int _localFieldCount, Object _bindingComponent) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
