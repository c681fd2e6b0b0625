/*
 * Sets the edit text's hint on focus changes: focusedHint while focused and unfocusedHint
 * otherwise.
 */
package se.velrivik.pitch.utils

import android.view.View
import androidx.appcompat.widget.AppCompatEditText

class FocusHintListener(val editText: AppCompatEditText,
                                 val focusedHint: String,
                                 val unfocusedHint: String) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        editText.hint = if (hasFocus) focusedHint else unfocusedHint
    }

}
