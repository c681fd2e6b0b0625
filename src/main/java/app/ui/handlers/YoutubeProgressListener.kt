package app.ui.handlers

import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import se.velrivik.pitch.ui.fragment.YoutubeVideoDetailsFragment
import se.velrivik.pitch.utils.BottomSheetSlideBridge

class YoutubeProgressListener(private val sheetHelper: BottomSheetSlideBridge, private val fragment: YoutubeVideoDetailsFragment) : Function1<@ParameterName("slideOffset") Float, Unit> {
    override fun invoke(slideOffset: Float) {
        // Leaves the screen once the sheet slides below 0.3, unless it started expanded.
        if(slideOffset < 0.3 && sheetHelper.initialState != BottomSheetBehavior.STATE_EXPANDED) {
            fragment.findNavController().navigateUp()
        }
    }
}
