/*
 * Maps a screen state to a lifecycle state: MAIN gives CREATED and ONBOARDING gives RESUMED, the
 * reverse of ToResumedStateMapper.
 */
package se.velrivik.pitch.ui.activity

import androidx.lifecycle.Lifecycle

object ToCreatedStateMapper : (MainActivity.ScreenState) -> Lifecycle.State {

    override fun invoke(screenState: MainActivity.ScreenState): Lifecycle.State {
        return when (screenState) {
            MainActivity.ScreenState.MAIN -> Lifecycle.State.CREATED
            MainActivity.ScreenState.ONBOARDING -> Lifecycle.State.RESUMED
        }
    }
}
