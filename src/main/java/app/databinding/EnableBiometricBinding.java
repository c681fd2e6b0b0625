/*
 * Base for the biometric-enable screen binding: it keeps the fragment variable and final
 * references to the close button, root and coordinator layouts, the three action buttons and an
 * included UserHeaderBinding toolbar, all handed in by a generated subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import se.velrivik.pitch.ui.fragment.auth.biometric.EnableBiometricFragment;

public abstract class EnableBiometricBinding extends ViewDataBinding {
    public EnableBiometricFragment mFragment;
    public final ImageButton closeImageButton;
    public final ConstraintLayout rootLayout;
    public final CoordinatorLayout coordinatorLayout;
    public final MaterialButton enableButton;
    public final MaterialButton skipButton;
    public final UserHeaderBinding toolbar;
    public final MaterialButton laterButton;

    public EnableBiometricBinding(Object obj, View view, ImageButton imageButton, ConstraintLayout constraintLayout, CoordinatorLayout coordinatorLayout, MaterialButton materialButton, MaterialButton materialButton2, UserHeaderBinding userHeaderBinding2, MaterialButton materialButton3) {
        // Passes 4 as the local-field count, the number of observable slots the subclass may
        // register for change callbacks; the constructor itself starts no binding.
        super(obj, view, 4);
        this.closeImageButton = imageButton;
        this.rootLayout = constraintLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.enableButton = materialButton;
        this.skipButton = materialButton2;
        this.toolbar = userHeaderBinding2;
        this.laterButton = materialButton3;
    }
}
