/*
 * Abstract base binding for the starting-eleven points explanation screen. It holds the container,
 * a secondary view, the title and the toolbar passed in by a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import se.velrivik.pitch.ui.fragment.starting11.leaderboards.Starting11HowToEarnPointsFragment;

public abstract class Starting11HowToEarnBinding extends ViewDataBinding {

    public final LinearLayout container;
    public final View secondaryView;
    /**
     * Not final and not set by the constructor, so it stays null until assigned.
     */
    public Starting11HowToEarnPointsFragment fragment;
    public final TextView titleView;
    public final Toolbar toolbar;

    public Starting11HowToEarnBinding(Object bindingComponent,
            View view,
            LinearLayout containerLayout,
            View secondary,
            TextView title,
            Toolbar toolbarView) {
        // Zero observed local fields are tracked.
        super(bindingComponent, view, 0);
        this.container = containerLayout;
        this.secondaryView = secondary;
        this.titleView = title;
        this.toolbar = toolbarView;
    }
}
