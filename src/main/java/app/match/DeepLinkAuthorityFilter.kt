/*
 * Accepts a deep link only when its URI authority exactly matches the name of some ContentType
 * constant.
 */
package app.match

import share.ContentType
import se.velrivik.pitch.utils.Nullable2

object DeepLinkAuthorityFilter : (Nullable2<SessionViewModel.Deeplink>) -> Boolean {

    override fun invoke(deepLink: Nullable2<SessionViewModel.Deeplink>): Boolean {
        val names = ContentType.values().map { it.name }
        return (deepLink.value?.uri?.authority ?: "") in names
    }
}
