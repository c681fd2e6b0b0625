package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import se.velrivik.pitch.model.entities.response.PlayerStats;

public abstract class PlayerStatsBinding5 extends ViewDataBinding {

  // field bindings
  @NonNull
  public final AppCompatTextView drawsText;
  @NonNull
  public final AppCompatTextView goalsText;
  @NonNull
  public final AppCompatTextView lossesText;
  @NonNull
  public final AppCompatTextView winsText;

  // bound values
  @Bindable
  public PlayerStats stats;

  /**
   * All four text views share one type, so argument order alone decides which field each one lands
   * in.
   */
  public PlayerStatsBinding5(Object bindingComponent, View root,
      AppCompatTextView drawsText, AppCompatTextView goalsText, AppCompatTextView lossesText,
      AppCompatTextView winsText) {
    super(bindingComponent, root, 0);
    this.drawsText = drawsText;
    this.goalsText = goalsText;
    this.lossesText = lossesText;
    this.winsText = winsText;
  }

  /**
   * stats is nullable, so implementations must handle null for the wins, draws, losses and goals
   * texts.
   */
  public abstract void setStats(@Nullable PlayerStats stats);
}
