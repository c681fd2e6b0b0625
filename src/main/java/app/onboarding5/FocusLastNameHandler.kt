/*
 * Event handler that moves focus to the chat's description input and then shows the soft keyboard
 * for it.
 */
package app.onboarding5

import app.databinding.RegisterChatFragmentBinding
import se.velrivik.pitch.ui.fragment.onboarding.v2.RegisterChatFragment
import se.velrivik.pitch.utils.showSoftInputDelayed

class FocusLastNameHandler(private val fragment: RegisterChatFragment): Function1<Unit, Unit> {
    override fun invoke(unit: Unit) {
        // Skipped when the fragment has no binding, so an event arriving after the view is gone
        // does nothing.
        if (fragment.hasBinding) {
            (fragment.binding as RegisterChatFragmentBinding).progressLayout.descriptionInput.requestFocus()
            (fragment.binding as RegisterChatFragmentBinding).progressLayout.descriptionInput.showSoftInputDelayed()
        }
    }
}
