/*
 * Declares the home and away lineup field views of a match lineup layout, plus the matchLineupData
 * and lineupState variables whose setters the concrete binding implements.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.comments.MatchLineupsFragment;
import se.velrivik.pitch.model.entities.match.MatchLineupData;
import se.velrivik.pitch.ui.custom.starting11.Starting11FieldView;

public abstract class LineupFieldBinding extends ViewDataBinding {
   public MatchLineupData matchLineupData;
   public MatchLineupsFragment lineupState;
   public final Starting11FieldView homeField;
   public final Starting11FieldView awayField;

   public LineupFieldBinding(
      Object bindingComponent, View view, Starting11FieldView homeField, Starting11FieldView awayField
   ) {
      // No observable field slots are reserved, since 0 is passed.
      super(bindingComponent, view, 0);
      this.homeField = homeField;
      this.awayField = awayField;
   }

   public abstract void setLineupData(MatchLineupData matchLineupData);

   public abstract void setLineupState(MatchLineupsFragment lineupState);
}
