/*
 * Abstract data-binding base that keeps a final root view plus up to four further views in untyped
 * fields. Its three constructors fill different subsets of these fields before passing the binding
 * component, root and observable-field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding extends ViewDataBinding {

    public final View rootView;

    public Object viewTwo;

    public Object viewThree;

    public BaseBinding(final Object bindingComponent, final View root, final int localFieldCount,
                       final View rootView, final View viewTwo, final View viewThree) {
        super(bindingComponent, root, localFieldCount);
        this.rootView = rootView;
        this.viewTwo = viewTwo;
        this.viewThree = viewThree;
    }

    public Object viewFour;

    public Object viewFive;

    /**
     * In the five-view form, viewTwo to viewFive are stored as Object, so reading them as views
     * needs a cast.
     */
    public BaseBinding(final Object bindingComponent, final View root, final int localFieldCount,
                       final View rootView, final View viewTwo, final View viewThree, final View viewFour,
                       final View viewFive) {
        super(bindingComponent, root, localFieldCount);
        this.rootView = rootView;
        this.viewTwo = viewTwo;
        this.viewThree = viewThree;
        this.viewFour = viewFour;
        this.viewFive = viewFive;
    }

    public Object extraField;

    /**
     * This form declares zero observable fields and sets only rootView, so viewTwo through
     * viewFive and extraField stay null.
     */
    public BaseBinding(final Object bindingComponent, final View root, final TextView rootView) {
        super(bindingComponent, root, 0);
        this.rootView = rootView;
    }
}
