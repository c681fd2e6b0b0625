/*
 * Data binding base for a league list layout: it holds the leagues and the ItemBinding used to
 * show each one, both set by subclasses through the abstract setters, and observes no fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.binding.ItemBinding;

import java.util.List;

import se.velrivik.pitch.model.entities.response.League;

public abstract class LeagueListBinding extends ViewDataBinding {

    public List<League> leagues;
    public ItemBinding<League> leagueSelector;

    public LeagueListBinding(View root, Object bindingComponent) {
        super(bindingComponent, root, 0);
    }

    public abstract void setLeagueSelector(ItemBinding<League> leagueSelector);

    public abstract void setLeagues(List<League> leagues);
}
