/*
 * Predicate that is true only for the NATIVE player type and false for every other PlayerType.
 */
package se.velrivik.pitch.ui.fragment

import app.match.CastViewModel

object NativePlayerTypeFilter : (CastViewModel.PlayerType) -> Boolean {
    override fun invoke(playerType: CastViewModel.PlayerType): Boolean =
        playerType == CastViewModel.PlayerType.NATIVE
}
