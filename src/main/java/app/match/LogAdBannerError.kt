package app.match

import se.velrivik.pitch.utils.wrapClassName

/**
 * Logs a failure to load the ad banners.
 */
class LogAdBannerError(private val owner: TeamsViewModel) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        val e = p1

        val logger = owner.wrapClassName()
        // A null message is appended as the text "null".
        val s = "Can't load the ad banners: " + e.message
        logger.delegatingSink.logError(s, e)
    }
}
