package se.velrivik.pitch.utils

import app.analytics.identity.AnalyticsIdentityMode

/** The club's build settings that the session and analytics read. */
object AppConfig {

    class AnalyticsIdentity(val mode: AnalyticsIdentityMode)

    class AdvancedMatching(val enabled: Boolean)

    private val analyticsIdentity = AnalyticsIdentity(AnalyticsIdentityMode.DEFAULT)
    private val advancedMatching = AdvancedMatching(false)

    /** The club's name, as the support chat shows it. */
    fun clubName(): String = "Club"

    fun analyticsIdentity(): AnalyticsIdentity = analyticsIdentity

    fun advancedMatching(): AdvancedMatching = advancedMatching
}
