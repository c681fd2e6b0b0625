package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import se.velrivik.pitch.ui.fragment.cashless.CashlessCardEditorSheet;

/**
 * Base for the change-password form binding. cashlessViewModel is a plain public field with no
 * setter declared here. The six view references are final, set once, and taken as given without
 * null checks.
 */
public abstract class ChangePasswordFormBinding extends ViewDataBinding
{
    public CashlessCardEditorSheet cashlessViewModel;
    public final AppCompatEditText newPasswordField;
    public final AppCompatEditText confirmPasswordField;
    public final FrameLayout formContainer;
    public final LinearLayout buttonsRow;
    public final MaterialButton saveButton;
    public final MaterialButton resetButton;
    
    public ChangePasswordFormBinding(final Object o, final View view, final AppCompatEditText newPasswordField, final AppCompatEditText confirmPasswordField, final FrameLayout formContainer, final LinearLayout buttonsRow, final MaterialButton saveButton, final MaterialButton resetButton) {
        super(o, view, 5);
        this.newPasswordField = newPasswordField;
        this.confirmPasswordField = confirmPasswordField;
        this.formContainer = formContainer;
        this.buttonsRow = buttonsRow;
        this.saveButton = saveButton;
        this.resetButton = resetButton;
    }
}
