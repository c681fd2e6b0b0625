/*
 * Passes a deep link only when its URI authority equals an entry point name; a missing link or
 * authority is compared as empty.
 */
package app.match

import share.EntryPoint
import se.velrivik.pitch.utils.Nullable2

object DeepLinkAuthorityFilter2 : Function1<Nullable2<SessionViewModel.Deeplink>, Boolean> {
    override fun invoke(p1: Nullable2<SessionViewModel.Deeplink>): Boolean {
        val value = p1.value
        val ENTRY_POINTS = EntryPoint.values().map { it.name }
        return ENTRY_POINTS.contains(value?.uri?.authority.orEmpty());
    }

}
