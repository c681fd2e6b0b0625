/*
 * Registers a global layout listener on the players list's view tree observer, passing that
 * observer and the binding; each invocation adds another listener.
 */
package app.ui.handlers

import app.databinding.SquadBinding

class PlayersLayoutHandler(private val binding: SquadBinding) : (Unit) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") p1: Unit) {
        binding.playersList.viewTreeObserver.apply {
            addOnGlobalLayoutListener(PlayersLayoutListener(this, binding))
        }
    }
}
