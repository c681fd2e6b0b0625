/*
 * Adapts a CompoundButton checked-state callback to data binding: every change of the checked
 * state reaches onCheckedChanged, which calls onChange on the InverseBindingListener given to the
 * constructor so the binding can read the new state back.
 */
package app.binding2;

import android.widget.CompoundButton;

import androidx.databinding.InverseBindingListener;


public final class CheckedChangeAdapter implements CompoundButton.OnCheckedChangeListener {

    public final InverseBindingListener bindingListener;
    public final CompoundButton.OnCheckedChangeListener listener = null;

    public CheckedChangeAdapter(InverseBindingListener callback) {
        this.bindingListener = callback;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (listener != null) {
            listener.onCheckedChanged(compoundButton, isChecked);
        }
        this.bindingListener.onChange();
    }
}
