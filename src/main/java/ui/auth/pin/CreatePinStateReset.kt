/*
 * On any Step emission, ignores the step and posts resetState to the PIN code view's message queue
 * rather than calling it directly.
 */
package ui.auth.pin

import app.biometric.auth.CreatePinViewModel
import app.databinding.CreatePinBinding

class CreatePinStateReset(private val binding: CreatePinBinding) : (CreatePinViewModel.Step) -> Unit {

    override fun invoke(step: CreatePinViewModel.Step) {
        val view = binding.pinCodeView
        view.post { view.resetState() }
    }
}
