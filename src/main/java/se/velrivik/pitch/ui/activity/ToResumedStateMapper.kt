/*
 * MAIN maps to RESUMED and ONBOARDING to CREATED. The when covers every state, so adding one
 * breaks compilation until it is mapped.
 */
package se.velrivik.pitch.ui.activity

import androidx.lifecycle.Lifecycle

object ToResumedStateMapper : (MainActivity.ScreenState) -> Lifecycle.State {

    override fun invoke(screenState: MainActivity.ScreenState): Lifecycle.State {
        return when (screenState) {
            MainActivity.ScreenState.MAIN -> Lifecycle.State.RESUMED
            MainActivity.ScreenState.ONBOARDING -> Lifecycle.State.CREATED
        }
    }
}
