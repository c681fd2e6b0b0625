/*
 * Adapts a BindingTextListener to Android's TextWatcher and forwards text only from onTextChanged.
 * The before and after listeners are always null, so those callbacks do nothing.
 */
package se.velrivik.pitch.utils

import android.text.Editable
import android.text.TextWatcher
import app.callback.BindingTextListener

class TextChangedWatcher(onTextListener: BindingTextListener?) : TextWatcher {

    private val beforeTextListener: TextChangeCallback? = null
    private val onTextListener: TextChangeCallback? = onTextListener
    private val afterTextListener: TextChangeCallback? = null

    override fun afterTextChanged(s: Editable?) {
        afterTextListener?.onTextChanged(s ?: "")
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        beforeTextListener?.onTextChanged(s ?: "")
    }

    /**
     * A null text is passed on as an empty string, so the listener always gets a non-null
     * CharSequence.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        onTextListener?.onTextChanged(s ?: "")
    }
}
