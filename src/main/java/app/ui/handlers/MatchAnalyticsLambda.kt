/*
 * Logs a match view event and sets the screen name first. It throws if the argument is not a
 * Match, and it logs nothing when either status is null.
 */
package app.ui.handlers

import analytics2.ViewEvent
import se.velrivik.pitch.model.entities.team.Match

object MatchAnalyticsLambda : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        (p1 as Match).matchStatus?.asAnalyticsStatus()?.let { status ->
            val event = ViewEvent.MatchView(status)
            androidx.activity.u.h.loggers.setScreenName("MatchView", "MatchFragment")
            event.track(androidx.activity.u.h)
        }
    }
}
