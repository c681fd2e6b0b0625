/*
 * Error callback that logs a match-details failure message, plus the throwable itself, to the
 * error log.
 */
package app.match

import se.velrivik.pitch.utils.wrapClassName

class MatchErrorLogger(private val owner: MatchDetailViewModel2) : Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) {
        owner.wrapClassName().errorLog.logException("Error while getting match details: ${error.message}", error)
    }
}
