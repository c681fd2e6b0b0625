/*
 * Base binding holding a TabLayout, a RecyclerView and the BasketballTeamFragment variable, with
 * two observable field slots passed to the superclass; the view references are fixed at
 * construction.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import se.velrivik.pitch.ui.fragment.team.BasketballTeamFragment;

public abstract class TeamTabsBinding extends ViewDataBinding {

    public final TabLayout tabs;

    public final RecyclerView list;

    public BasketballTeamFragment teamViewModel;

    public TeamTabsBinding(Object component, View root, TabLayout tabs, RecyclerView list) {
        super(component, root, 2);
        this.tabs = tabs;
        this.list = list;
    }
}
