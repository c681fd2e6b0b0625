package se.velrivik.pitch.utils

import app.analytics.identity.AnalyticsIdentityMode
import app.config.AppEnvironments
import app.config.Sport
import com.google.zxing.BarcodeFormat

/** The club's build settings that the session and analytics read. */
object AppConfig {

    class AnalyticsIdentity(val mode: AnalyticsIdentityMode)

    class AdvancedMatching(val enabled: Boolean)

    /** The barcode that cashless cards and tickets are drawn with. */
    class BarcodeConfig(val format: BarcodeFormat)

    fun barcodeConfig(): BarcodeConfig = BarcodeConfig(BarcodeFormat.CODE_128)

    /** The club's web shop, under the backend's address. */
    val shopUrl: String get() = AppEnvironments.backendUrl + "shop/"

    private val analyticsIdentity = AnalyticsIdentity(AnalyticsIdentityMode.DEFAULT)
    private val advancedMatching = AdvancedMatching(false)

    /** The club's name, as the support chat shows it. */
    fun clubName(): String = "Club"

    fun analyticsIdentity(): AnalyticsIdentity = analyticsIdentity

    /** The club's privacy policy and terms of use (PDF documents under the backend's address). */
    class LegalLinks(private val privacy: String, private val terms: String) {
        fun privacyUrl(): String = privacy
        fun termsUrl(): String = terms
    }

    fun legalLinks(): LegalLinks =
        LegalLinks(AppEnvironments.backendUrl + "documents/privacy_policy.pdf", AppEnvironments.backendUrl + "documents/terms_of_use.pdf")

    fun advancedMatching(): AdvancedMatching = advancedMatching

    class FeatureConfig(val remoteResourcesEnabled: Boolean)

    class BrivoLixConfig(val enabled: Boolean)

    class VideoConfig(val youtubeEnabled: Boolean, val matchVideosEnabled: Boolean)

    /** The feed's content switches: remote resource pages, the player SDK's videos and streams, YouTube and match videos. */
    fun featureConfig(): FeatureConfig = FeatureConfig(remoteResourcesEnabled = true)

    fun brivoLixConfig(): BrivoLixConfig = BrivoLixConfig(enabled = true)

    fun videoConfig(): VideoConfig = VideoConfig(youtubeEnabled = true, matchVideosEnabled = true)

    /** The club's feature switches as the banners read them; ads follow AppSettings' own ad switch. */
    object Settings {
        class Features(val adsEnabled: Boolean)

        fun features(): Features = Features(AppSettings.INSTANCE.getFeatures().forzaAds)

        /** The fixtures list marks the team's next match. */
        val nextMatchEnabled = true

        /** The team screen shows the players' shirt numbers. */
        val hideNumber = false
    }

    val settings = Settings

    @JvmField val current: AppConfig = this

    /** The Starting 11 game's terms are the club's terms of use. */
    val leaderboards: app.config.AppSettings.Leaderboards? get() = app.config.AppSettings.Leaderboards(legalLinks().termsUrl())

    fun settings(): Settings = Settings

    /** The club's sports, one team page each, and whether the team header shows the results trend. */
    object ClubSettings {
        val sports = listOf(Sport.FOOTBALL, Sport.BASKETBALL, Sport.VOLLEYBALL)
        val hideTrends = false

        /** The cashless cards' web page (top-ups and card details), under the backend's address. */
        class Cashless(val url: String)

        fun cashless(): Cashless? = Cashless(AppEnvironments.backendUrl + "cashless/")
    }

    fun clubSettings(): ClubSettings = ClubSettings

    /**
     * The match centre's games and comments: Starting 11 leaderboards, the score predictor, comment buttons;
     * the match screen's tabs: the match's web page, odds, and the match data (events, statistics, lineups).
     */
    class ClubFeatures(
        val leaderboardsEnabled: Boolean, val miveTixEnabled: Boolean, val commentsEnabled: Boolean,
        val bannerAdsEnabled: Boolean, val webViewAdEnabled: Boolean, val chatsEnabled: Boolean,
        val matchWebView: Boolean, val oddsTab: Boolean, val matchDetails: Boolean
    )

    // Banner and web-view ads are off; the odds tab (an ad unit's custom-format ad) and the feed's chats entry are on.
    val features = ClubFeatures(
        leaderboardsEnabled = true, miveTixEnabled = true, commentsEnabled = true,
        bannerAdsEnabled = false, webViewAdEnabled = false, chatsEnabled = true,
        matchWebView = true, oddsTab = true, matchDetails = true
    )

    /** The team variants whose matches have match data (events, statistics, lineups): the club's own team. */
    val matchDataVariants = app.config.AppSettings.Variants(listOf(TeamConfig.apiVariant()))

    /** The feed's banner ad units above and below its lists (none: ads are off). */
    class AdUnits(val upperAdUnitId: String?, val lowerAdUnitId: String?)

    val adUnits = AdUnits(upperAdUnitId = null, lowerAdUnitId = null)

    /** The feed's filter tabs (all, men, women). */
    class TabSettings(val tabsEnabled: Boolean, val tabsHidden: Boolean)

    val tabSettings = TabSettings(tabsEnabled = true, tabsHidden = false)

    /** Comments are written under the club's own team only. */
    object CommentPermissions {
        fun canComment(apiVariant: String): Boolean = apiVariant == TeamConfig.apiVariant()
    }

    val commentPermissions = CommentPermissions
}
