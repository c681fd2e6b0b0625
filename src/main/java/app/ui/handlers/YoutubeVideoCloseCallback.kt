/*
 * Navigates up from the YouTube video details screen when the reported state is 6 or 5; null and
 * other values are ignored.
 */
package app.ui.handlers

import se.velrivik.pitch.ui.fragment.YoutubeVideoDetailsFragment

class YoutubeVideoCloseCallback(private val fragment: YoutubeVideoDetailsFragment) : (Int?) -> Unit {

    override fun invoke(state: Int?) {
        if (listOf(6, 5).contains(state)) {
            androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateUp()
        }
    }
}
