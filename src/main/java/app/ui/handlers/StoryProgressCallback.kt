package app.ui.handlers

import se.velrivik.pitch.ui.fragment.SingleStoryFragment
import se.velrivik.pitch.utils.BottomSheetSlideBridge

class StoryProgressCallback(
    private val bridge: BottomSheetSlideBridge,
    private val fragment: SingleStoryFragment
) : (Float) -> Unit {

    private var navigatedUp = false

    override fun invoke(value: Float) {
        // Runs once, on the first update below 0.3 while the user drags the sheet (1), while
        // initialState is not 3; the sheet's own settling after a layout pass is no user's slide.
        if (!navigatedUp && value < 0.3 && bridge.initialState != 3 && bridge.behavior.state == 1) {
            navigatedUp = true
            androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateUp()
        }
    }
}
