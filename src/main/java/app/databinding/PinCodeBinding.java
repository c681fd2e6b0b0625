/*
 * Abstract binding for a PIN entry screen. It exposes back and close buttons, the PinCodeTextView
 * input, a coordinator and a root layout, plus a non-final AlternativeLoginFragment field for
 * callers or subclasses to assign.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import se.velrivik.pitch.ui.custom.pin.PinCodeTextView;
import se.velrivik.pitch.ui.fragment.auth.pin.AlternativeLoginFragment;

public abstract class PinCodeBinding extends ViewDataBinding {
    public final ImageButton backButton;
    public final CoordinatorLayout coordinator;
    public final ImageButton closeButton;
    public AlternativeLoginFragment fragment;
    public final PinCodeTextView pinInput;
    public final ConstraintLayout rootLayout;

    public PinCodeBinding(Object component, View view, ImageButton backButton, ConstraintLayout rootLayout, CoordinatorLayout coordinator, PinCodeTextView pinInput, ImageButton closeButton) {
        // Zero slots, so this binding registers no observable local fields.
        super(component, view, 0);
        this.backButton = backButton;
        this.rootLayout = rootLayout;
        this.coordinator = coordinator;
        this.pinInput = pinInput;
        this.closeButton = closeButton;
    }
}
