/*
 * Abstract base binding for a player stats layout: it keeps final references to text views and two
 * circular progress bars, plus an mData slot for a PlayerStats value. setData is abstract, so a
 * concrete subclass supplies the binding logic.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import se.velrivik.pitch.model.entities.response.PlayerStats;

public abstract class PlayerStatsBinding3 extends ViewDataBinding {

  public final AppCompatTextView age;

  public final AppCompatTextView age2;

  public final AppCompatTextView appearances;

  public final AppCompatTextView dibbling;

  public final AppCompatTextView height;

  public final AppCompatTextView goalsText;

  public final AppCompatTextView pasing;

  public final CircularProgressBar passingProgress;

  public final AppCompatTextView position;

  public final CircularProgressBar ratingProgress;

  public final AppCompatTextView rating;

  public final AppCompatTextView weight;

  /**
   * Public and non-final, unlike the view fields, so it can change after construction.
   */
  public PlayerStats mData;

  public PlayerStatsBinding3(Object _bindingComponent, View _root,
      AppCompatTextView age, AppCompatTextView assists,
      AppCompatTextView dribbling, AppCompatTextView goals,
      AppCompatTextView height, AppCompatTextView name,
      AppCompatTextView passing, CircularProgressBar passingProgress,
      AppCompatTextView position, CircularProgressBar ratingProgress,
      AppCompatTextView rating, AppCompatTextView weight) {
    // The 0 registers no observable fields with the base class.
    super(_bindingComponent, _root, 0);
    this.age = age;
    // Fields take the parameters in order, not by name: age2 receives assists, appearances
    // receives dribbling, dibbling receives goals and goalsText receives name.
    this.age2 = assists;
    this.appearances = dribbling;
    this.dibbling = goals;
    this.height = height;
    this.goalsText = name;
    this.pasing = passing;
    this.passingProgress = passingProgress;
    this.position = position;
    this.ratingProgress = ratingProgress;
    this.rating = rating;
    this.weight = weight;
  }

  public abstract void setData(PlayerStats data);
}
