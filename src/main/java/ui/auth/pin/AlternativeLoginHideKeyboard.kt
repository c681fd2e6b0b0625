/*
 * Ignores its Unit argument and shows the soft keyboard on the PIN input's edit text after a
 * delay.
 */
package ui.auth.pin

import app.databinding.PinCodeBinding
import se.velrivik.pitch.utils.showSoftInputDelayed

/** (Unit) -> Unit */
class AlternativeLoginHideKeyboard(private val binding: PinCodeBinding) : (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        binding.pinInput.editText.showSoftInputDelayed()
    }
}
