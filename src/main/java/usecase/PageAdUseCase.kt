package usecase

import ads.PageItem
import ads.WebViewAdContent

/**
 * Stand-in for the ad service's per-page ads, such as the pinned match's odds (ad services are not
 * rebuilt): no ad is ever filled, so onLoaded is never called.
 */
class PageAdUseCase {
    @Suppress("UNUSED_PARAMETER")
    fun subscribe(item: PageItem, onLoaded: (WebViewAdContent.WebViewAd) -> Unit) {
    }
}
