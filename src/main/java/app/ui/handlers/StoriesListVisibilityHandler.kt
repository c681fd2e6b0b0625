/*
 * Navigates the fragment up one destination when the received Int is 5 or 6; null or any other
 * value does nothing.
 */
package app.ui.handlers

import se.velrivik.pitch.ui.fragment.StoriesListFragment

class StoriesListVisibilityHandler(
    private val fragment: StoriesListFragment
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        if (listOf(6, 5).contains(p1 as Int?)) {
            androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateUp()
        }
    }
}
