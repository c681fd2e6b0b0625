/*
 * Abstract binding base for a layout with no referenced views, holding a leaderboards tab and a
 * Boolean flag whose setters a subclass supplies; the 0 passed to super means no observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import se.velrivik.pitch.ui.fragment.starting11.leaderboards.SeasonLeaderboardsFragment;

public abstract class LeaderboardsTabBinding extends ViewDataBinding {
    public LeaderboardsTabBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    public SeasonLeaderboardsFragment.LeaderboardsTab mTab;
    public abstract void setTab(SeasonLeaderboardsFragment.LeaderboardsTab tab);

    public Boolean mFlag;
    public abstract void setFlag(Boolean flag);

}
