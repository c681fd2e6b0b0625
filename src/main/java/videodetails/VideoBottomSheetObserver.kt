package videodetails

import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import se.velrivik.pitch.ui.fragment.VideoDetailsFragment

/** Leaves the video screen when its comments sheet is pulled down to half or hidden. */
class VideoBottomSheetObserver(private val fragment: VideoDetailsFragment) : (Int) -> Unit {
    override fun invoke(state: Int) {
        if (state == BottomSheetBehavior.STATE_HALF_EXPANDED || state == BottomSheetBehavior.STATE_HIDDEN) {
            fragment.findNavController().navigateUp()
        }
    }
}
