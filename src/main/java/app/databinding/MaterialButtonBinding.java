/*
 * Abstract binding for a single MaterialButton that holds a Boolean and a click listener as
 * variables; subclasses implement the setters. It passes zero observed fields to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.chat.listeners.ClickListener;

public abstract class MaterialButtonBinding extends ViewDataBinding {
    public final MaterialButton button;
    public Boolean boolValue;
    public ClickListener itemValue;

    public abstract void setBoolValue(Boolean bool);

    public abstract void setItemValue(ClickListener clickListener);

    public MaterialButtonBinding(Object obj, View view, MaterialButton materialButton) {
        super(obj, view, 0);
        this.button = materialButton;
    }
}
