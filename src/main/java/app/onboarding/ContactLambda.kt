/*
 * Contact callback for the chat fragment whose invocation has no effect, whatever contact or null
 * arrives.
 */
package app.onboarding

import se.velrivik.pitch.model.entities.chat.response.ChatStep
import se.velrivik.pitch.ui.fragment.chat.SMAChatFragment

class ContactLambda(

        private val fragment: SMAChatFragment
) : (ChatStep.Contact?) -> Unit {
    override fun invoke(contact: ChatStep.Contact?) {
        // The contact is ignored.
    }
}
