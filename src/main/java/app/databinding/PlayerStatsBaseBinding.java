/*
 * Holds the nine text views of a player's stats section and the stats and highlight values a
 * subclass binds to them. The constructor stores the views in the order given and tracks no
 * observable fields. setPlayerStats and setHighlighted are left to the subclass, which decides
 * when the views are written.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import se.velrivik.pitch.model.entities.response.PlayerStats;

/**
 * Base of the general section of the player profile (fragment_player_profile_general): the
 * appearance, start, minute, goal, assist and card figures of a player's stats.
 */
public abstract class PlayerStatsBaseBinding extends ViewDataBinding {
    public final AppCompatTextView appearancesText;
    public final AppCompatTextView assistsText;
    public final AppCompatTextView assistsTitle;
    public final AppCompatTextView cardsText;
    public final AppCompatTextView cardsTitle;
    public final AppCompatTextView goalsText;
    public final AppCompatTextView goalsTitle;
    public final AppCompatTextView minutesPlayedText;
    public final AppCompatTextView startsText;
    protected PlayerStats playerStats;
    /**
     * Boxed, so it may be null as well as true or false; unboxing it without a null check throws.
     */
    protected Boolean highlighted;

    /**
     * All nine views share one type and are assigned by position, so two swapped arguments compile
     * yet bind the wrong view.
     */
    protected PlayerStatsBaseBinding(Object bindingComponent, View root, AppCompatTextView appearancesText,
            AppCompatTextView assistsText, AppCompatTextView assistsTitle, AppCompatTextView cardsText,
            AppCompatTextView cardsTitle, AppCompatTextView goalsText, AppCompatTextView goalsTitle,
            AppCompatTextView minutesPlayedText, AppCompatTextView startsText) {
        // 0 local fields: the base registers no observables for this section.
        super(bindingComponent, root, 0);
        this.appearancesText = appearancesText;
        this.assistsText = assistsText;
        this.assistsTitle = assistsTitle;
        this.cardsText = cardsText;
        this.cardsTitle = cardsTitle;
        this.goalsText = goalsText;
        this.goalsTitle = goalsTitle;
        this.minutesPlayedText = minutesPlayedText;
        this.startsText = startsText;
    }

    public abstract void setHighlighted(Boolean highlighted);

    public abstract void setPlayerStats(PlayerStats playerStats);
}
