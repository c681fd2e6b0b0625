package ads

import android.content.Context
import se.velrivik.pitch.utils.AppFlavor

/** Builds ad requests in the application context; the app-wide ad controller holds it. */
class AdRequestFactory(val context: Context) {

    /** The placement's request on the club's ad unit for it (AppFlavor's ad settings); null where the club runs none. */
    fun create(placement: AdPlacement): GamAdRequest? {
        val adUnitId = when (placement) {
            is AdPlacement.Profile -> AppFlavor.adSettings?.profileWebViewAdUnitId
            is AdPlacement.MatchPageOddsTab -> AppFlavor.adSettings?.matchOddsTabAdUnitId
        }
        return adUnitId?.let { GamAdRequest(it, emptyMap(), placement) }
    }
}
