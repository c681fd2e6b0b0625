/*
 * Asks the register chat fragment to schedule an update after 150 milliseconds.
 */
package app.onboarding5

import se.velrivik.pitch.ui.fragment.onboarding.v2.RegisterChatFragment

class DelayedRegisterChatScroll(private val fragment: RegisterChatFragment) : () -> Unit {
    override fun invoke() {
        fragment.scheduleUpdate(150L)
    }
}
