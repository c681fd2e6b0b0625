/*
 * Holds the two text views of a coach row and the bound Coach; the constructor registers no
 * observed fields, and setCoach is left to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import se.velrivik.pitch.model.entities.team.Coach;

public abstract class CoachBinding extends ViewDataBinding {
  public final TextView nameView;

  public final TextView valueView;

  public Coach mCoach;

  public CoachBinding(Object _bindingComponent, View _root, TextView nameView, TextView valueView) {
    super(_bindingComponent, _root, 0);
    this.nameView = nameView;
    this.valueView = valueView;
  }

  public abstract void setCoach(Coach coach);
}
