/*
 * Forwards navigation directions to the nav controller found from the given PagedDiscussFragment,
 * so callers can emit NavDirections as a plain function.
 */
package app.discuss

import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.NavDirections
import se.velrivik.pitch.ui.fragment.discuss.PagedDiscussFragment
import se.velrivik.pitch.utils.navigateWithDirections

internal class PageEventForwarder(
    private val fragment: PagedDiscussFragment
) : (NavDirections) -> Unit {
    override fun invoke(directions: NavDirections) {
        NavHostFragment.findNavController(fragment).navigateWithDirections(directions)
    }
}
