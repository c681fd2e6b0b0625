/*
 * Abstract base binding for a match-event row. It holds six text views, for names, the minute and
 * yellow and red cards, plus a substitution event variable. A subclass supplies the views from its
 * mapped layout.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.events.MatchEvent2;

public abstract class EventBaseBinding extends ViewDataBinding {
  public MatchEvent2.Substitution event;

  public final AppCompatTextView nameView;

  public final AppCompatTextView homeNameView;

  public final AppCompatTextView minutesView;

  public final AppCompatTextView awayNameView;

  public final AppCompatTextView yellowCardView;

  public final AppCompatTextView redCardView;

  public EventBaseBinding(View root, AppCompatTextView nameView, AppCompatTextView homeNameView, AppCompatTextView minutesView,
      AppCompatTextView awayNameView, AppCompatTextView yellowCardView, AppCompatTextView redCardView, Object dataBinding) {
    // The 0 tells the data-binding base class that this layout observes no fields.
    super(dataBinding, root, 0);
    this.nameView = nameView;
    this.homeNameView = homeNameView;
    this.minutesView = minutesView;
    this.awayNameView = awayNameView;
    this.yellowCardView = yellowCardView;
    this.redCardView = redCardView;
  }
}
