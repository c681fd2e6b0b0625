/*
 * Hides the squad screen's bottom divider; the cast throws unless fragment.binding is a
 * SquadBinding.
 */
package app.ui.handlers

import android.view.View
import app.databinding.SquadBinding
import se.velrivik.pitch.ui.fragment.SquadFragment

class HideBannerAction(private val fragment: SquadFragment) : () -> Unit {
    override fun invoke() {
        (fragment.binding as SquadBinding).bottomDivider.visibility = View.GONE
    }
}
