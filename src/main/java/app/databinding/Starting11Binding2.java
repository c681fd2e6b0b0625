/*
 * Abstract binding for a starting-eleven screen: a field view, a partner logo, a number picker, a
 * player list, two titles and two buttons, with the fragment as the bindable value. The
 * constructor only stores the views it receives.
 */
package app.databinding;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import se.velrivik.pitch.ui.custom.starting11.PartnerLogo;
import se.velrivik.pitch.ui.custom.starting11.Starting11FieldView;
import se.velrivik.pitch.ui.fragment.starting11.Starting11Fragment;

public abstract class Starting11Binding2 extends ViewDataBinding {

  // field bindings
  @NonNull
  public final Starting11FieldView fieldView;
  @NonNull
  public final PartnerLogo partnerLogo;
  @NonNull
  public final MaterialButton playersButton;
  @NonNull
  public final TextView formationTitle;
  @NonNull
  public final RecyclerView playerList;
  @NonNull
  public final MaterialButton postLineupButton;
  @NonNull
  public final TextView playersTitle;
  @NonNull
  public final NumberPicker picker;

  // bound values
  @Bindable
  public Starting11Fragment fragment;

  /**
   * Parameter names differ from the fields they fill: positiveButton becomes postLineupButton,
   * negativeButton becomes playersButton, logo becomes partnerLogo, numberText becomes
   * formationTitle and positionText becomes playersTitle.
   */
  public Starting11Binding2(Object bindingComponent, View root,
      MaterialButton positiveButton, MaterialButton negativeButton,
      Starting11FieldView fieldView, PartnerLogo logo, NumberPicker picker, RecyclerView playerList,
      TextView numberText, TextView positionText) {
    // Reserves 3 local observable field slots.
    super(bindingComponent, root, 3);
    this.fieldView = fieldView;
    this.partnerLogo = logo;
    this.playersButton = negativeButton;
    this.formationTitle = numberText;
    this.picker = picker;
    this.playerList = playerList;
    this.playersTitle = positionText;
    this.postLineupButton = positiveButton;
  }
}
