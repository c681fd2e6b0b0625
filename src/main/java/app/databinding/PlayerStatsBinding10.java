/*
 * Holds nine stat text views for one player row, together with playerStats and highlighted
 * variables. The concrete binding implements both setters, and no observable field slots are
 * reserved.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import se.velrivik.pitch.model.entities.response.PlayerStats;

public abstract class PlayerStatsBinding10 extends ViewDataBinding {
   public PlayerStats playerStats;
   /**
    * A boxed Boolean, so besides true and false the field starts as null.
    */
   public Boolean highlighted;
   /**
    * Fields and constructor parameters share names and order, one to nine, so each argument lands
    * in the field of the same name.
    */
   public final AppCompatTextView statTextOne;
   public final AppCompatTextView statTextTwo;
   public final AppCompatTextView statTextThree;
   public final AppCompatTextView statTextFour;
   public final AppCompatTextView statTextFive;
   public final AppCompatTextView statTextSix;
   public final AppCompatTextView statTextSeven;
   public final AppCompatTextView statTextEight;
   public final AppCompatTextView statTextNine;

   public PlayerStatsBinding10(
      Object bindingComponent,
      View view,
      AppCompatTextView statTextOne,
      AppCompatTextView statTextTwo,
      AppCompatTextView statTextThree,
      AppCompatTextView statTextFour,
      AppCompatTextView statTextFive,
      AppCompatTextView statTextSix,
      AppCompatTextView statTextSeven,
      AppCompatTextView statTextEight,
      AppCompatTextView statTextNine
   ) {
      super(bindingComponent, view, 0);
      this.statTextOne = statTextOne;
      this.statTextTwo = statTextTwo;
      this.statTextThree = statTextThree;
      this.statTextFour = statTextFour;
      this.statTextFive = statTextFive;
      this.statTextSix = statTextSix;
      this.statTextSeven = statTextSeven;
      this.statTextEight = statTextEight;
      this.statTextNine = statTextNine;
   }

   public abstract void setHighlighted(Boolean highlighted);

   public abstract void setPlayerStats(PlayerStats playerStats);
}
