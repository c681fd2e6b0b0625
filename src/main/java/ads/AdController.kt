package ads

/** The app-wide ad controller: the GAM loader and the request factory it loads with. */
class AdController(val gamAdLoader: GamAdLoader, val adRequestFactory: AdRequestFactory) {

    /**
     * A screen's ad for [placement]: the placement's request loaded through the GAM loader; a loaded web-view ad
     * goes to [onLoaded]. A no-fill or an error (logged by GamAdListener) leaves the screen without an ad.
     */
    fun load(placement: AdPlacement, onLoaded: (WebViewAdContent.WebViewAd) -> Unit) {
        val request = adRequestFactory.create(placement) ?: return
        gamAdLoader.loadAd(request) { result ->
            if (result is AdResult.Success) onLoaded(result.ad)
        }
    }
}
