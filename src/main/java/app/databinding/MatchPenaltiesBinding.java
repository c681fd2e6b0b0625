/*
 * Abstract data-binding base for a match-penalties layout with one label view and the
 * MatchPenalties variable a concrete binding renders into it; it observes no fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import se.velrivik.pitch.model.entities.statsSdkHalfEvents.MatchPenalties;

public abstract class MatchPenaltiesBinding extends ViewDataBinding {
  public final AppCompatTextView label;

  public MatchPenalties mPenalties;

  public MatchPenaltiesBinding(Object _bindingComponent, View _root,
      AppCompatTextView label) {
    super(_bindingComponent, _root, 0);
    this.label = label;
  }
}
