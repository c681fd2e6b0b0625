package se.velrivik.pitch.ui.custom.pin

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import android.widget.FrameLayout

/**
 * A PIN field: a numeric, hidden entry of PIN_LENGTH digits. Once the last digit is typed the PIN
 * goes to onPinEntered; resetState empties the field for the next try.
 */
class PinCodeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    val editText: EditText = EditText(context).apply {
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        filters = arrayOf(InputFilter.LengthFilter(PIN_LENGTH))
    }

    var onPinEntered: ((String) -> Unit)? = null

    init {
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                val pin = s?.toString().orEmpty()
                if (pin.length == PIN_LENGTH) onPinEntered?.invoke(pin)
            }
        })
    }

    fun resetState() {
        editText.setText("")
    }

    companion object {
        const val PIN_LENGTH = 4
    }
}
