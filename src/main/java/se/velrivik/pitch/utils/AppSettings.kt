package se.velrivik.pitch.utils

import config.ProfileSectionType
import config.ProfileSectionType.*

/**
 * The club's profile settings: the features it offers and the profile sections that free and
 * premium users see, in display order (hidden names are left out of both).
 */
class AppSettings private constructor(private val features: Features, private val sectionsConfig: SectionsConfig) {

    class Features(
        val vouchers: Boolean, val wardrobe: Boolean, val forzaAds: Boolean, val gamAds: Boolean,
        val cashless: Boolean, val collectId: Boolean, val subscriptions: Boolean, val points: Boolean,
        val tickets: Boolean
    )

    class SectionsConfig(
        val free: List<ProfileSectionType>,
        val premium: List<ProfileSectionType>,
        val hidden: List<ProfileSectionType>
    )

    fun getFeatures(): Features = features

    fun getSectionsConfig(): SectionsConfig = sectionsConfig

    companion object {
        /** The wardrobe shop is off: its service has no stand-in here. The Forza ad row loads the profile's web-view ad; GAM banners are on. */
        @JvmField
        val INSTANCE = AppSettings(
            Features(
                vouchers = true, wardrobe = false, forzaAds = true, gamAds = true, cashless = true,
                collectId = true, subscriptions = true, points = true, tickets = true
            ),
            SectionsConfig(
                free = listOf(NOTIFICATIONS, SUBSCRIPTION_SHELF, MYPOINTS, SCORE_PREDICTOR, TICKETS, CASHLESS_STANDARD, VOUCHERS, COLLECT_ID, BANNER, FORZA_GAM_BANNER, INVITE_FRIEND),
                premium = listOf(NOTIFICATIONS, SUBSCRIPTION, MYPOINTS, SCORE_PREDICTOR, TICKETS, CASHLESS_STANDARD, VOUCHERS, COLLECT_ID, BANNER, FORZA_GAM_BANNER, INVITE_FRIEND),
                hidden = emptyList()
            )
        )
    }
}
