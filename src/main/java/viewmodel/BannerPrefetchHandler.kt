package viewmodel

import ads.AdResult
import app.match.FeedViewModel

/** A prefetched feed banner becomes the feed's second web-view ad; no fill or an error leaves it as it is. */
class BannerPrefetchHandler(private val viewModel: FeedViewModel) : (AdResult) -> Unit {
    override fun invoke(result: AdResult) {
        if (result is AdResult.Success) {
            viewModel.secondaryAdState.postValue(result.ad)
        }
    }
}
