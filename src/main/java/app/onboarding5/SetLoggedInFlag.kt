/*
 * Predicate over view states that returns true only for a NullState, and on a NullState marks the
 * session socket state true.
 */
package app.onboarding5

import app.state.NullState
import app.state.ViewState
import se.velrivik.pitch.ui.fragment.onboarding.v2.RegisterChatFragment
import se.velrivik.pitch.utils.AppLogger
import se.velrivik.pitch.utils.LogChannels

class SetLoggedInFlag(private val fragment: RegisterChatFragment) : (Any?) -> Boolean {
    override fun invoke(it: Any?): Boolean {
        // Unchecked cast, so an argument that is not a ViewState throws ClassCastException.
        val state = it as ViewState
        val isNullState = state is NullState

        if (isNullState) {
            val socketReady = fragment.sessionViewModel.socketState
            AppLogger.logTagged(LogChannels.chat, "${socketReady.value} -> true")

            // Emits only when the value is not already true, so repeated NullStates push no
            // duplicate true values.
            if (socketReady.value != true) {
                socketReady.onNext(true)
            }
        }

        return isNullState
    }
}
