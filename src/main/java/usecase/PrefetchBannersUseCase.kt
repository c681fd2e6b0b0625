package usecase

import ads.AdResult

/**
 * Stand-in for the ad service's banner prefetch (ad services are not rebuilt): it requests
 * nothing and answers no fill (AdResult.Idle), so the feed's web-view banner stays empty.
 */
class PrefetchBannersUseCase {

    class Params

    fun execute(params: Params, onResult: (AdResult) -> Unit) {
        onResult(AdResult.Idle)
    }
}
