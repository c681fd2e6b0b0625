package mailverification

import se.velrivik.pitch.ui.fragment.settings.MailVerificationFragment
import se.velrivik.pitch.utils.hideKeyboard

/** After a send the keyboard goes down and the e-mail input is emptied. */
class ResetEventObserver(private val fragment: MailVerificationFragment) : (Nothing?) -> Unit {
    override fun invoke(event: Nothing?) {
        fragment.view?.hideKeyboard(true)
        fragment.viewModel.emailInput.postValue("")
    }
}
