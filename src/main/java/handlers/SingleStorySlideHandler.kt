package handlers

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import se.velrivik.pitch.utils.BottomSheetSlideBridge

/** Leaves the single story once its sheet slides below 0.3, unless the sheet started expanded (as the video sheets do). */
class SingleStorySlideHandler(private val bridge: BottomSheetSlideBridge, private val fragment: Fragment) : (Float) -> Unit {
    override fun invoke(slideOffset: Float) {
        if (slideOffset < 0.3f && bridge.initialState != BottomSheetBehavior.STATE_EXPANDED) {
            fragment.findNavController().navigateUp()
        }
    }
}
