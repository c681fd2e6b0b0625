/*
 * Accepts only MatchStart and MatchEnd events; any other MatchEvent2 subtype returns false.
 */
package app.comments

import app.events.MatchEvent2

object FeedEventFilter : Function1<MatchEvent2, Boolean> {
        override fun invoke(p1: MatchEvent2): Boolean =
            p1 is MatchEvent2.MatchStart || p1 is MatchEvent2.MatchEnd
    }
