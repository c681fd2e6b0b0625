/*
 * Unwraps the optional deep link holder, returning null when it holds no link.
 */
package app.match

import se.velrivik.pitch.utils.Nullable2

internal object DeepLinkExtractor : Function1<Nullable2<SessionViewModel.Deeplink>, SessionViewModel.Deeplink?> {
    override fun invoke(p1: Nullable2<SessionViewModel.Deeplink>): SessionViewModel.Deeplink? {
        return p1.value
    }

}
