/*
 * Matches only the NATIVE value among the cast view model's player types.
 */
package se.velrivik.pitch.ui.fragment

import app.match.CastViewModel

object NativeSourceFilter : Function1<CastViewModel.PlayerType, Boolean> {
    override fun invoke(it: CastViewModel.PlayerType) = it == CastViewModel.PlayerType.NATIVE
}
