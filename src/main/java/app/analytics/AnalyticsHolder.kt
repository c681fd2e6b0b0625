package app.analytics

/** The premium screen's terms-of-use event, sent each time the terms open from the offer. */
object AnalyticsHolder {
    val source = object : AbstractUserPropertySource("premium_terms_of_use_click") {}
}
