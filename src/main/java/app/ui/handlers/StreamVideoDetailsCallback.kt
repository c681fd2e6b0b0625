/*
 * Navigates up from the video details screen when the reported state is 5 or 6; null and other
 * states do nothing.
 */
package app.ui.handlers

import androidx.navigation.fragment.NavHostFragment
import se.velrivik.pitch.ui.fragment.BrivoLixVideoDetailsFragment

class StreamVideoDetailsCallback(private val fragment: BrivoLixVideoDetailsFragment) : (Int?) -> Unit {
    override fun invoke(state: Int?) {
        if (listOf(6, 5).contains(state)) {
            NavHostFragment.findNavController(fragment).navigateUp()
        }
    }
}
