package app.ui.handlers

import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import se.velrivik.pitch.ui.fragment.YoutubeVideoDetailsFragment
import se.velrivik.pitch.utils.BottomSheetSlideBridge

class YoutubeProgressListener(private val sheetHelper: BottomSheetSlideBridge, private val fragment: YoutubeVideoDetailsFragment) : Function1<@ParameterName("slideOffset") Float, Unit> {
    override fun invoke(slideOffset: Float) {
        // Leaves the screen once the user drags the sheet below 0.3, unless it started expanded; the sheet's own
        // settling (its expansion from where a layout pass put it) is no user's slide.
        if(slideOffset < 0.3 && sheetHelper.initialState != BottomSheetBehavior.STATE_EXPANDED && sheetHelper.behavior.state == BottomSheetBehavior.STATE_DRAGGING) {
            fragment.findNavController().navigateUp()
        }
    }
}
