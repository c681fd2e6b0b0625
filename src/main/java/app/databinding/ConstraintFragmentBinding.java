/*
 * Abstract binding base holding a ConstraintLayout root view and a StoryFragment host, which
 * subclasses set through setHost.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import se.velrivik.pitch.ui.fragment.StoryFragment;

public abstract class ConstraintFragmentBinding extends ViewDataBinding {

    public StoryFragment host;
    public final ConstraintLayout rootLayout;

    public ConstraintFragmentBinding(Object bindingComponent, View root,
            ConstraintLayout rootLayout) {
        // The base class tracks one observable local field for this layout.
        super(bindingComponent, root, 1);
        this.rootLayout = rootLayout;
    }

    public abstract void setHost(StoryFragment host);
}
