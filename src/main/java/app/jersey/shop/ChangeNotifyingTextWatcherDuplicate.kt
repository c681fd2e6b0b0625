/*
 * Forwards text edits to a data-binding InverseBindingListener by calling onChange only in
 * afterTextChanged, after each change completes. The before and during callbacks do nothing, so it
 * behaves like ChangeNotifyingTextWatcher.
 */
package app.jersey.shop

import android.text.Editable
import android.text.TextWatcher

class ChangeNotifyingTextWatcherDuplicate(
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
