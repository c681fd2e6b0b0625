/*
 * Connects a text field to a data-binding InverseBindingListener. Only afterTextChanged calls
 * onChange, so the bound value is re-read after each edit completes; the other two callbacks do
 * nothing.
 */
package app.jersey.shop

import android.text.Editable
import android.text.TextWatcher

class ChangeNotifyingTextWatcher(
    private val binding: androidx.databinding.InverseBindingListener
): TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
        //NOOP Do nothing
    }
    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        //NOOP Do nothing
    }
    override fun afterTextChanged(editable: Editable?) {
        binding.onChange()
    }
}
