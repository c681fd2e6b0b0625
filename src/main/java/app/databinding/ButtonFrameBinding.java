/*
 * Abstract view binding for a layout with a button, a text label and a frame container, plus a
 * PremiumDetailsFragment reference kept in the field named dialog.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.onboarding5.PremiumDetailsFragment;

public abstract class ButtonFrameBinding extends ViewDataBinding {
    public final MaterialButton button;
    public final FrameLayout container;
    /**
     * Not final, unlike the view fields, so it can be assigned after construction.
     */
    public PremiumDetailsFragment dialog;
    public final AppCompatTextView label;

    public ButtonFrameBinding(Object component, View view, MaterialButton button, AppCompatTextView label, FrameLayout container) {
        // The 1 passed to ViewDataBinding is the number of observable local field slots this
        // binding reserves.
        super(component, view, 1);
        this.button = button;
        this.label = label;
        this.container = container;
    }
}
