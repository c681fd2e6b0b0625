/*
 * A numeric text field that hands its full text to a single listener after every edit; the field
 * never judges whether the code is complete.
 */
package se.velrivik.pitch.ui.custom.forzaotptextview

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * The one-time code field: numeric entry whose every change goes to the listener, which decides
 * when the code is complete.
 */
class ForzaOtpTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatEditText(context, attrs) {

    /**
     * Null until setOtpListener runs, so earlier edits go unreported; each call replaces the
     * previous listener.
     */
    private var otpListener: ((String) -> Unit)? = null

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // A null Editable is reported as an empty string.
                otpListener?.invoke(s?.toString().orEmpty())
            }
        })
    }

    fun setOtpListener(listener: (String) -> Unit) {
        otpListener = listener
    }
}
