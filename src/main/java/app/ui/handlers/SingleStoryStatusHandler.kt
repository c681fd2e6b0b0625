/*
 * Status observer that navigates up from the single-story screen for certain status values.
 */
package app.ui.handlers

import androidx.navigation.fragment.NavHostFragment
import se.velrivik.pitch.ui.fragment.SingleStoryFragment

class SingleStoryStatusHandler(private val fragment: SingleStoryFragment) : (Int?) -> Unit {

    override fun invoke(status: Int?) {
        when (status) {
            // Only 6 and 5 leave the screen; null and every other value do nothing.
            6, 5 -> NavHostFragment.findNavController(fragment).navigateUp()
        }
    }

}
