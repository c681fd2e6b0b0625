/*
 * Click handler that navigates up through the nav controller hosting the given fragment; the
 * clicked view is ignored.
 */
package app.ui.handlers

import android.view.View
import se.velrivik.pitch.ui.fragment.CreateTopicFragment

class CreateTopicClickListener(
    val fragment: CreateTopicFragment,
) : View.OnClickListener {
    override fun onClick(p1: View) {
        androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateUp()
    }
}
