/*
 * Base binding for a layout with two RecyclerViews, taken from the constructor in order; the
 * football team fragment is the binding's variable.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import se.velrivik.pitch.ui.fragment.team.FootballTeamFragment;

public abstract class TeamRecyclerBinding extends ViewDataBinding
{
    public final RecyclerView mboundView3;
    public final RecyclerView mboundView4;
    /**
     * Kept in a plain field, with no change tracking in this class.
     */
    public FootballTeamFragment adapter;
    
    public TeamRecyclerBinding(final Object o, final View view, final RecyclerView firstList, final RecyclerView secondList) {
        // 3 is the number of local fields observed by the concrete subclass.
        super(o, view, 3);
        this.mboundView3 = firstList;
        this.mboundView4 = secondList;
    }
}
