package se.velrivik.pitch.utils

import app.config.AppSettings
import app.config.AppSettings.TrialDuration
import app.config.BillingPeriod
import app.config.CurrencyFormatter

/**
 * The current club's flavor: the switches and values its screens and models read beside
 * ClubConfig's keys and API paths.
 */
object AppFlavor {

    /** Ads Manager banners on; odds are offered (the ad service's odds ads); tickets are titled by their type. */
    val featureSettings = AppSettings.FeatureSettings(
        showGoogleAdsManagerBanners = true,
        oddsEnabled = true,
        trialEligible = true,
        exclusiveEnabled = false,
        useTicketDescription = false,
    )

    /** The match cards keep rounded corners. */
    val cardStyle = AppSettings.CardStyle(isRounded = true)

    /** The pinned match card's info line stays hidden; no flavor turns it on. */
    val booleanSettings = AppSettings.BooleanSettings(isEnabled = false)

    /** All three periods are sold, month first; each has a trial. */
    val pricing = AppSettings.Pricing(
        periods = listOf(BillingPeriod.MONTH, BillingPeriod.HALF_YEAR, BillingPeriod.YEAR),
        monthTrial = TrialDuration.FREE_WEEK,
        halfYearTrial = TrialDuration.FREE_2_WEEKS,
        yearTrial = TrialDuration.FREE_MONTH,
    )

    val currencySettings = AppSettings.CurrencySettings("EUR", CurrencyFormatter.EuroFormatter)

    /** The club's ad units, as the feed and quiz cards read them. */
    val adSettings: AppSettings.AdSettings? get() = AppSettings.instance.getAdSettings()

    /** The club's id in the backend's channel topics ("clubs:<id>"). */
    fun topicId(): String = "1"

    /** The current club's settings, as the screens compare and read them. */
    val defaultInstance: AppSettings get() = AppSettings.instance

    /** The same settings, as the premium screens read them. */
    val instance: AppSettings get() = AppSettings.instance

    /** The current club's switches (AppSettings.config()). */
    fun config(): AppSettings.DiscussConfig = defaultInstance.config()

    /** Starting 11 beyond premium: whether users without premium may open their lineup (they may not). */
    class Starting11Configuration(
        @JvmField val enableForNonPremiumUsers: Boolean,
        /** How the Starting 11 comment card scales its logos; null keeps each view's own. */
        @JvmField val commentItemScaleType: app.config.ImageSource? = null,
    )

    val starting11Configuration: Starting11Configuration? = Starting11Configuration(enableForNonPremiumUsers = false)

    /** The club signs its users in through no single sign-on provider, so it has no SSO settings. */
    fun ssoSettings(): AppSettings.SsoSettings? = null

    /** Without SSO the club's remote pages need no tokens as headers. */
    fun persistantLoginSettings(): AppSettings.PersistentLoginSettings? = null

    /** The slug of the club's first team, used when a match's team isn't loaded. */
    fun defaultTeamSlug(): String = GoztepeFlavor.current.flavorKey()
}
