/*
 * Holds three text views for goals, assists and matches, plus the PlayerStats they show.
 * Subclasses implement setStats, and the public stats field can also be written directly.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import se.velrivik.pitch.model.entities.response.PlayerStats;

public abstract class PlayerStatsBinding8 extends ViewDataBinding {
  public final AppCompatTextView goalsView;
  public final AppCompatTextView assistsView;
  public final AppCompatTextView matchesView;
  public PlayerStats stats;
  public PlayerStatsBinding8(Object _bindingComponent, View _root,
      AppCompatTextView goalsView, AppCompatTextView assistsView, AppCompatTextView matchesView) {
    super(_bindingComponent, _root, 0);
    this.goalsView = goalsView;
    this.assistsView = assistsView;
    this.matchesView = matchesView;
  }
  public abstract void setStats(PlayerStats stats);
}
