/*
 * Forwards a loaded web view ad into the owning TeamsViewModel's awayOdds holder.
 */
package app.match

import ads.WebViewAdContent

class AdLoadedHandler(private val owner: TeamsViewModel) : Function1<WebViewAdContent.WebViewAd, Unit> {
    override fun invoke(ad: WebViewAdContent.WebViewAd) {
        // postValue lets this run off the main thread; only the latest posted ad is kept.
        owner.awayOdds.postValue(ad)
    }
}
