package ads

/** The app-wide ad controller: the GAM loader and the request factory it loads with. */
class AdController(val gamAdLoader: GamAdLoader, val adRequestFactory: AdRequestFactory) {

    /**
     * A screen's ad for [placement]. The ad service is a stand-in in this build (like PageAdUseCase): no ad is
     * served, so [onLoaded] is never called and the screen shows no ad.
     */
    @Suppress("UNUSED_PARAMETER")
    fun load(placement: AdPlacement, onLoaded: (WebViewAdContent.WebViewAd) -> Unit) {
    }
}
