/*
 * Holds typed references to a password form's views: two edit fields, three buttons and a text
 * view, plus a viewModel slot. A concrete subclass supplies the views in constructor order.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.onboarding5.PasswordInputFragment;

import com.google.android.material.button.MaterialButton;

public abstract class InputFormBinding extends ViewDataBinding {
    public final MaterialButton submitButton;
    public final MaterialButton visibilityButton;
    public final AppCompatEditText confirmPasswordInput;
    public final AppCompatTextView refreshText;
    public final MaterialButton toggleButton;
    public final AppCompatEditText passwordInput;
    /**
     * viewModel is not final and stays null until it is assigned after construction.
     */
    public PasswordInputFragment viewModel;

    /**
     * Parameters map by position and not by name. The primaryButton argument lands in
     * submitButton, and the argument called submitButton lands in toggleButton.
     */
    public InputFormBinding(Object bindingComponent, View view, MaterialButton primaryButton, MaterialButton secondaryButton, AppCompatEditText firstInput, AppCompatTextView titleText, MaterialButton submitButton, AppCompatEditText secondInput) {
        // The 4 is the count of locally observed fields that the binding base tracks.
        super(bindingComponent, view, 4);
        this.submitButton = primaryButton;
        this.visibilityButton = secondaryButton;
        this.confirmPasswordInput = firstInput;
        this.refreshText = titleText;
        this.toggleButton = submitButton;
        this.passwordInput = secondInput;
    }
}
