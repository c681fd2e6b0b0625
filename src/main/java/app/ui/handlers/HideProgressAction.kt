/*
 * Hides the fragment's substitutes list with GONE, so the list also stops taking layout space.
 */
package app.ui.handlers

import android.view.View
import se.velrivik.pitch.ui.fragment.SquadFragment

class HideProgressAction(
    val fragment: SquadFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.binding.substitutesList.visibility = View.GONE
    }
}
