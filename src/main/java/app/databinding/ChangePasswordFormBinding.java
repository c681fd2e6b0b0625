package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import se.velrivik.pitch.ui.fragment.cashless.CashlessCardEditorSheet;

/**
 * Base for the cashless card entry sheet's binding (dialog_cashless_card_entry). cashlessViewModel is a plain public field with no
 * setter declared here. The six view references are final, set once, and taken as given without
 * null checks.
 */
public abstract class ChangePasswordFormBinding extends ViewDataBinding
{
    public CashlessCardEditorSheet cashlessViewModel;
    public final AppCompatEditText nameInput;
    public final AppCompatEditText numberInput;
    public final FrameLayout cardContainer;
    public final LinearLayout nameLayout;
    public final MaterialButton nextButton;
    public final MaterialButton confirmButton;
    
    public ChangePasswordFormBinding(final Object o, final View view, final AppCompatEditText nameInput, final AppCompatEditText numberInput, final FrameLayout cardContainer, final LinearLayout nameLayout, final MaterialButton nextButton, final MaterialButton confirmButton) {
        super(o, view, 5);
        this.nameInput = nameInput;
        this.numberInput = numberInput;
        this.cardContainer = cardContainer;
        this.nameLayout = nameLayout;
        this.nextButton = nextButton;
        this.confirmButton = confirmButton;
    }
}
