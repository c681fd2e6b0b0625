/*
 * Forwards a loaded web view ad into the owning TeamsViewModel's homeOdds holder.
 */
package app.match

import ads.WebViewAdContent

class RecommendedAdHandler(private val owner: TeamsViewModel) : Function1<WebViewAdContent.WebViewAd, Unit> {
    override fun invoke(ad: WebViewAdContent.WebViewAd) {
        owner.homeOdds.postValue(ad)
    }
}
