/*
 * Hides the squad screen's topDivider; the cast throws if the fragment's binding is not a
 * SquadBinding.
 */
package app.ui.handlers

import app.databinding.SquadBinding
import se.velrivik.pitch.ui.fragment.SquadFragment

class HideProgressLambda(private val fragment: SquadFragment) : () -> Unit {
    override fun invoke() {
        (fragment.binding as SquadBinding).topDivider.visibility = android.view.View.GONE
    }
}
