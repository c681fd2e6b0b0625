/*
 * Abstract binding for a screen with a save button, two labels and three variables: a
 * ClickListener and two strings. Each variable is set through an abstract setter that a subclass
 * implements, and no local fields are observed.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.chat.listeners.ClickListener;

public abstract class ProfileEditBinding extends ViewDataBinding {

    public final MaterialButton saveButton;

    public final TextView firstLabel;

    public final TextView secondLabel;

    public ClickListener clickListener;

    /**
     * Null until a value is assigned; the constructor sets none of the variables.
     */
    public String firstValue;

    public String secondValue;

    public ProfileEditBinding(Object obj, View root, MaterialButton saveButton, TextView firstLabel, TextView secondLabel) {
        super(obj, root, 0);
        this.saveButton = saveButton;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

    public abstract void setProfile(ClickListener profile);

    public abstract void setFirstValue(String value);

    public abstract void setSecondValue(String value);
}
