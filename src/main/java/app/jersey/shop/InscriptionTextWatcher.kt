/*
 * Styles the jersey inscription view's query input as the user types. On every text change it
 * passes true to setBold while the text is non-blank, and false when the text is null, empty or
 * only whitespace.
 */
package app.jersey.shop

import android.text.Editable
import android.text.TextWatcher
import se.velrivik.pitch.ui.custom.shop.JerseyEditInscriptionView
import se.velrivik.pitch.utils.setBold

class InscriptionTextWatcher(
    private val view: JerseyEditInscriptionView
): TextWatcher {
    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
        //NOOP
    }
    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
       view.binding.queryInput.setBold(!text.isNullOrBlank())
    }
    override fun afterTextChanged(editable: Editable?) {
        //NOOP
    }
}
