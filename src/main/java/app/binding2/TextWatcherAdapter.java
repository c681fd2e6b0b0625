/*
 * Bridges Android's TextWatcher to data binding: only onTextChanged acts, calling onChange on the
 * listener from the constructor for each text change. TextViewBindings.setTextWatcher installs it
 * on a TextView.
 */
package app.binding2;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.databinding.InverseBindingListener;

public final class TextWatcherAdapter implements TextWatcher {

    public final InverseBindingListener binding;

    public TextWatcherAdapter(InverseBindingListener listener) {
        this.binding = listener;
    }

    @Override
    public final void afterTextChanged(Editable editable) {


    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {


    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (binding != null) {
            binding.onChange();
        }

    }
}
