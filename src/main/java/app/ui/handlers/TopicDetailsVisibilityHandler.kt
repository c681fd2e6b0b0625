/*
 * Leaves the topic details screen by navigating up when it receives true.
 */
package app.ui.handlers

import androidx.navigation.fragment.NavHostFragment
import se.velrivik.pitch.ui.fragment.TopicDetailsFragment

class TopicDetailsVisibilityHandler(private val fragment: TopicDetailsFragment) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // A false value leaves the screen unchanged.
        if (value) {
            NavHostFragment.findNavController(fragment).navigateUp()
        }
    }
}
