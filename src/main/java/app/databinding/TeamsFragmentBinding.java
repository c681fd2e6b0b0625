/*
 * Abstract base binding for the teams list screen. It holds the RecyclerView, title and toolbar,
 * and leaves setFragment to a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import se.velrivik.pitch.ui.fragment.team.TeamsFragment;

public abstract class TeamsFragmentBinding extends ViewDataBinding {

    public TeamsFragment fragment;
    public final RecyclerView recyclerView;
    public final TextView titleView;
    public final Toolbar toolbar;

    public TeamsFragmentBinding(Object bindingComponent,
            View view,
            RecyclerView list,
            TextView title,
            Toolbar toolbarView) {
        // The superclass tracks one observed local field.
        super(bindingComponent, view, 1);
        this.recyclerView = list;
        this.titleView = title;
        this.toolbar = toolbarView;
    }

    /**
     * Implementations receive the TeamsFragment that this layout is bound to.
     */
    public abstract void setFragment(TeamsFragment fragment);
}
