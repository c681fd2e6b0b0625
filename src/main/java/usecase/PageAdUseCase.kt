package usecase

import ads.AdController
import ads.AdPlacement
import ads.PageItem
import ads.WebViewAdContent

/**
 * The ad service's per-page ads, loaded through the app's ad controller: the match centre's odds tab has an ad
 * unit (AdSettings.matchOddsTabAdUnitId); the other pages (odds headers, the feed's pinned match, polls, the team
 * page) have none, and without a controller nothing loads, so onLoaded is not called for them.
 */
class PageAdUseCase(private val adController: AdController? = null) {
    fun subscribe(item: PageItem, onLoaded: (WebViewAdContent.WebViewAd) -> Unit) {
        val placement = when (item) {
            is PageItem.MatchPageOddsTab -> AdPlacement.MatchPageOddsTab()
            else -> return
        }
        adController?.load(placement, onLoaded)
    }
}
