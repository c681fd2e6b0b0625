/*
 * Handles a video click on the scanned screen by wrapping the playlist URL in a VideoDetailsAction
 * and navigating with it through the fragment's navigation controller.
 */
package app.collectid

import se.velrivik.pitch.ui.fragment.collectid.CollectIdScannedFragment
import se.velrivik.pitch.utils.navigateWithDirections

class ScannedVideoClickHandler(
        private val fragment: CollectIdScannedFragment
) : (String) -> Unit {
    override fun invoke(playlistUrl: String) {
        // Navigation controller of the scanned fragment
        val navController = androidx.navigation.fragment.NavHostFragment.findNavController(fragment)
        val direction = VideoDetailsAction(
                playlistUrl
        )
        navController.navigateWithDirections(direction)
    }
}
