/*
 * Holds final references to the PIN-creation screen's views, set once by the constructor, plus a
 * mutable mFragment field for a CreatePinFragment that starts as null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import se.velrivik.pitch.ui.custom.pin.PinCodeTextView;
import se.velrivik.pitch.ui.fragment.auth.pin.CreatePinFragment;

public abstract class CreatePinBinding extends ViewDataBinding {
     public CreatePinBinding(Object bindingComponent, View root, ImageButton backButton,
         ConstraintLayout contentLayout, CoordinatorLayout coordinatorLayout,
         PinCodeTextView pinCodeView, TextView titleText, TextView subtitleText) {
        // The third argument tells ViewDataBinding how many local observable fields this binding
        // tracks. Every view reference after it is final, so it can only be assigned here.
        super(bindingComponent, root, 1);
        this.backButton = backButton;
        this.contentLayout = contentLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.pinCodeView = pinCodeView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
  public final CoordinatorLayout coordinatorLayout;

  public final ConstraintLayout contentLayout;

  public final ImageButton backButton;

  public final TextView subtitleText;

  public final TextView titleText;

  public final PinCodeTextView pinCodeView;

  public CreatePinFragment mFragment;
}
