package jersey

import android.text.Editable
import android.text.TextWatcher
import se.velrivik.pitch.ui.custom.shop.JerseyEditInscriptionView
import se.velrivik.pitch.utils.setBold

/** Shows the inscription's number in bold while it holds text, as InscriptionTextWatcher does for the name. */
class InscriptionNumberTextWatcher(private val view: JerseyEditInscriptionView) : TextWatcher {
    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        view.binding.filterInput.setBold(!text.isNullOrBlank())
    }

    override fun afterTextChanged(editable: Editable?) {}
}
