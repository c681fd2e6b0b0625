/*
 * Logs received basketball match summaries to the main log channel, each rendered by
 * MatchSummaryFormatter and joined with commas.
 */
package app.feed2

import se.velrivik.pitch.utils.AppLogger
import se.velrivik.pitch.utils.LogChannels

object BasketballMatchesLogger :Function1<List<BasketballMatchSummary>, Unit> {
    override fun invoke(data: List<BasketballMatchSummary>) {
        AppLogger.logTagged(LogChannels.mainLog, "GOT BASKETBALL MATCHES FROM REMOTE: " + "\n\t" + data.joinToString(transform = MatchSummaryFormatter))
    }

}
