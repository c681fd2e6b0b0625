package app.ui.handlers

import androidx.navigation.fragment.NavHostFragment
import se.velrivik.pitch.ui.fragment.BrivoLixVideoDetailsFragment
import se.velrivik.pitch.utils.BottomSheetSlideBridge

internal class VideoProgressCastHandler(
    private val playerState: BottomSheetSlideBridge,
    private val fragment: BrivoLixVideoDetailsFragment
) :
    (Float) -> Unit {
    /**
     * Called for every progress value, so the call at 315 may repeat while progress stays under
     * 0.3.
     */
    override fun invoke(progress: Float) {
        // Leaves the screen once the progress drops below 30%, unless the initial state is 3
        if (progress < 0.3 && playerState.initialState != 3) {
            NavHostFragment.findNavController(fragment).navigateUp()
        }
    }
}
