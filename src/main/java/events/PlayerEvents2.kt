package events

import app.analytics.AbstractUserPropertySource

/** The match screen's banner events. */
object PlayerEvents2 {
    /** A tap on the match screen's top banner (identifier "match_top_banner"). */
    val matchTopBannerClick = object : AbstractUserPropertySource("MatchTopBannerClick") {}
}
