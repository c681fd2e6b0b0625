/*
 * Logs an ad banner loading failure, with its message and throwable, through the owner's error
 * logger.
 */
package app.match

import se.velrivik.pitch.utils.wrapClassName

class AdBannerErrorLogger(private val owner: MatchDetailViewModel2) :
    (Throwable) -> Unit {

    override fun invoke(failure: Throwable) {
        owner.wrapClassName().error.logException("Can't load the ad banners: ${failure.message}", failure)
    }
}
