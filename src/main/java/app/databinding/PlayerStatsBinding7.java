/*
 * Holds the views that show player statistics: circular progress bars with texts for goals,
 * assists and rating, plus texts for minutes and matches. setPlayerStats is abstract, so the way
 * statistics reach these views is decided by subclasses. The base binding gets zero observable
 * field slots.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import se.velrivik.pitch.model.entities.response.PlayerStats;

public abstract class PlayerStatsBinding7 extends ViewDataBinding {
    public final CircularProgressBar assistsProgress;
    public final AppCompatTextView assistsText;
    public final CircularProgressBar goalsProgress;
    public final AppCompatTextView goalsText;
    public final AppCompatTextView matchesText;
    public final AppCompatTextView minutesText;
    public PlayerStats mPlayerStats;
    public final CircularProgressBar ratingProgress;
    public final AppCompatTextView ratingText;

    public abstract void setPlayerStats(PlayerStats playerStats);

    /**
     * The parameters alternate between progress bars and texts in an order unlike the field order.
     * Swapping two arguments of the same type would still compile but bind the wrong view.
     */
    public PlayerStatsBinding7(Object bindingComponent, View view, CircularProgressBar goalsProgress, CircularProgressBar assistsProgress, AppCompatTextView goalsText, AppCompatTextView assistsText, CircularProgressBar ratingProgress, AppCompatTextView ratingText, AppCompatTextView minutesText, AppCompatTextView matchesText) {
        super(bindingComponent, view, 0);
        this.goalsProgress = goalsProgress;
        this.assistsProgress = assistsProgress;
        this.goalsText = goalsText;
        this.assistsText = assistsText;
        this.ratingProgress = ratingProgress;
        this.ratingText = ratingText;
        this.minutesText = minutesText;
        this.matchesText = matchesText;
    }
}
