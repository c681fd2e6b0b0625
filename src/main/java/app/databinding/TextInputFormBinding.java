/*
 * Abstract binding for a text input form: an edit text, three TextInputLayouts and an error text.
 * It reserves eight observable slots and declares three variables, set through abstract setters: a
 * flag, a selection listener and the selected GssPaymentDetails.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import app.address.GssPaymentDetails;
import app.chat.listeners.ItemClickListener;

public abstract class TextInputFormBinding extends ViewDataBinding {
    public final AppCompatEditText inputText;
    public final TextInputLayout firstLayout;
    public final TextInputLayout secondLayout;
    public final TextInputLayout thirdLayout;
    public final TextView errorText;
    public Boolean mFlag;
    public ItemClickListener<GssPaymentDetails> mSelectionListener;
    public GssPaymentDetails mSelectedItem;

    /**
     * Layout parameters shift by one against the fields: layout fills firstLayout, firstLayout
     * fills secondLayout and secondLayout fills thirdLayout.
     */
    public TextInputFormBinding(Object component, View root, AppCompatEditText inputText, TextInputLayout layout,
                                TextInputLayout firstLayout, TextInputLayout secondLayout, TextView errorText) {
        // Eight observable slots are reserved for the concrete subclass's registrations.
        super(component, root, 8);
        this.inputText = inputText;
        this.firstLayout = layout;
        this.secondLayout = firstLayout;
        this.thirdLayout = secondLayout;
        this.errorText = errorText;
    }

    public abstract void setSelectionListener(ItemClickListener<GssPaymentDetails> selectionListener);

    public abstract void setFlag(Boolean flag);

    public abstract void setSelectedItem(GssPaymentDetails selectedItem);
}
