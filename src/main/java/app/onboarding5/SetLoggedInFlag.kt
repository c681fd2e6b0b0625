package app.onboarding5

import app.state.NullState
import app.state.ViewState
import se.velrivik.pitch.ui.fragment.onboarding.v2.RegisterChatFragment
import se.velrivik.pitch.utils.LogChannels

class SetLoggedInFlag(private val fragment: RegisterChatFragment) : (Any?) -> Boolean {
    override fun invoke(it: Any?): Boolean {
        // Anything that is not a ViewState, null included, throws ClassCastException here.
        val state = it as ViewState
        val isNullState = state is NullState

        // Only a NullState touches socketReady, and d(true) runs only when H() isn't already true.
        if (isNullState) {
            val socketReady = fragment.onboardingViewModel.value.socketReady
            LogChannels.chat.d { "${socketReady.H()} -> true" }

            if (socketReady.H() != true) {
                socketReady.d(true)
            }
        }

        return isNullState
    }
}
