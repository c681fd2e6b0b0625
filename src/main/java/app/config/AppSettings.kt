package app.config

import java.util.Locale

/** One club's build settings; TeamRegistry lists the clubs and ClubConfig is the current one. */
interface AppSettings {
    fun flavorName(): String
    fun flavorKey(): String

    /** The locale the club forces on the app, or null to follow the system. */
    fun locale(): Locale?
    fun analyticsConfig(): AnalyticsConfig
    fun authConfig(): AuthConfig
    fun pushConfig(): PushConfig?

    /** Paths of the club's APIs under the backend's base URL. */
    fun apiPath(): String
    fun alternateApiPath(): String
    fun ticketingEnvironment(): TicketingEnvironment

    /** What shared links carry: the text put after the link. */
    val sharingSettings: SharingSettings

    /** The hosts of the club's Branch links; a promo link on one of them is the app's own. */
    val branchSettings: BranchSettings

    /** A failed start shows the club's dialog (logo, a way to the saved tickets) instead of the retry dialog. */
    val useEnablingAdsDialog: Boolean

    /** How the club's vouchers show their code; null where the club has no vouchers. */
    val voucherSettings: VoucherSettings?

    /** How the club's forum shows on the social screen; the default is the one list of topics. */
    fun discussConfig(): DiscussConfig = DiscussConfig(pagedEnabled = false, menuHidden = false)

    /** The club's web shop pages (tickets, merchandise, hospitality); a club without a web shop has none. */
    fun webShopLinks(): WebShopLinks = WebShopLinks("", "", "")

    /** The Starting 11 game's settings: the terms its how-to-earn-points page links to (none: the link is hidden). */
    class Leaderboards(@JvmField val predictLineupTermsUrl: String?, @JvmField val predictScoreTermsUrl: String? = predictLineupTermsUrl)

    class WebShopLinks(private val ticketing: String, private val merch: String, private val hospitality: String) {
        fun ticketingLink() = ticketing
        fun merchLink() = merch
        fun hospitalityLink() = hospitality
    }

    /** The same forum settings, as the discuss pages read them. */
    fun config(): DiscussConfig = discussConfig()

    /** How the premium benefits slider shows its pages; the club's pages have pictures, no GIFs. */
    fun premiumScreen(): PremiumScreen? = PremiumScreen(gifHidden = true)

    /** gifHidden: each page shows its picture instead of a GIF. */
    class PremiumScreen(val gifHidden: Boolean)

    /** The story player's settings: playerKey is the ad tag (VAST) address of the club's video ads, on its backend. */
    fun playerSettings(): PlayerSettings? = PlayerSettings(AppEnvironments.backendUrl + "ads/vast.xml")

    class PlayerSettings(val playerKey: String?)

    /** The club's ad units (the backend stand-in's gam_ads serves a banner for each banner unit). */
    fun getAdSettings(): AdSettings? = AdSettings(quizExplanationBannerId = "/club/quiz_rules_banner")

    /** quizExplanationBannerId: the Ad Manager unit of the banner under the quiz rules. */
    class AdSettings(@JvmField val quizExplanationBannerId: String?) {
        /** The feed's list banner, the feed card's banner and the quiz card's two banners. */
        @JvmField val feedListBannerId: String? = "/club/feed_list_banner"
        @JvmField val feedBannerAdUnitId: String? = "/club/feed_banner"
        @JvmField val quizInlineBannerId: String? = "/club/quiz_inline_banner"
        @JvmField val quizTopBannerId: String? = "/club/quiz_top_banner"
        /** The profile screen's banner (ad_banner). */
        @JvmField val profileBannerId: String? = "/club/profile_banner"
        /** The profile's web-view ad (its Forza ad row, AdPlacement.Profile): a unit of custom-format ads. */
        @JvmField val profileWebViewAdUnitId: String? = "/club/profile_web_ad"
        /** The match centre's odds tab (AdRequest.MatchPageOddsTab): a unit of custom-format ads too. */
        @JvmField val matchOddsTabAdUnitId: String? = "/club/match_odds_tab"
    }

    /**
     * The premium screen's switches: no success dialog after a purchase (the screen closes at
     * once), and no season-ticket holder check (the offers are the store's subscriptions).
     */
    fun features(): PremiumFeatures = PremiumFeatures(showSubscriptionSuccessDialog = false, isSeasonTicketEnabled = false)

    class PremiumFeatures(val showSubscriptionSuccessDialog: Boolean, val isSeasonTicketEnabled: Boolean)

    /** The premium offer cards' look; null keeps the cards' default spacing and badge. */
    fun premiumConfig(): PremiumConfig = PremiumConfig(spacing = null, badgeRes = null)

    class PremiumConfig(private val spacing: Boolean?, private val badgeRes: Boolean?) {
        fun spacing(): Boolean? = spacing
        fun badgeRes(): Boolean? = badgeRes
    }

    /** How comments name their authors; the club's comments show each author's own name. */
    fun getCommentSettings(): CommentSettings? = CommentSettings(adminName = false)

    /** adminName: an admin's comment is signed with the club's admin name instead of the admin's own. */
    class CommentSettings(private val adminName: Boolean) {
        fun showsAdminName() = adminName
    }

    /** The team screen's switches: the club's branches (one tab each) and the action button of a squad player row. */
    val teamTabFeatures: TeamTabFeatures?
        get() = TeamTabFeatures(branches = Sport.values().toList(), playerButtonEnabled = true)

    class TeamTabFeatures(@JvmField val branches: List<Sport>, @JvmField val playerButtonEnabled: Boolean)

    /**
     * The squad's player tap: playerStatsEnabled fetches the player's statistics and opens the player profile
     * (the club's own screen); externalPlayerLinksEnabled would open the player's external page instead.
     */
    fun squadFeatures(): SquadFeatures = SquadFeatures(playerStatsEnabled = true, externalPlayerLinksEnabled = false)

    class SquadFeatures(val playerStatsEnabled: Boolean, val externalPlayerLinksEnabled: Boolean)

    /** The comment rows' switches: the authors' avatars and the admin handling. */
    class FlagSet(val isAvatarEnabled: Boolean, val isAdminEnabled: Boolean)

    /**
     * pagedEnabled: the forum's pages in tabs; menuHidden: its comments without their menu;
     * phoneNumberDisabled: the profile neither shows nor asks a phone number (the club signs in by phone);
     * socialLoginEnabled: the settings offer the linked social accounts;
     * emailLoginEnabled: a registered e-mail may sign in by password (onboarding offers it).
     */
    class DiscussConfig(
        private val pagedEnabled: Boolean, private val menuHidden: Boolean,
        val phoneNumberDisabled: Boolean = false, val socialLoginEnabled: Boolean = true,
        val emailLoginEnabled: Boolean = true,
        /** Names shown upper-cased (the text converters read it); null leaves them as typed. */
        val upperCaseEnabled: Boolean? = null,
    ) {
        fun isPagedEnabled() = pagedEnabled
        fun isMenuHidden() = menuHidden
    }

    companion object {
        /** The current club's settings. */
        val instance: AppSettings get() = se.velrivik.pitch.utils.ClubConfig

        /**
         * The remote switches: the match screen's live sockets are on, and the onboarding card video
         * goes on to the premium screens.
         */
        fun remoteConfig(): RemoteSwitches = RemoteSwitches(socketsEnabled = true, showOnboardingPostPremiumScreen = true)

        /** The team variants whose matches have live data (sockets, match statistics): the club's own team. */
        fun liveVariants(): Variants = Variants(listOf(se.velrivik.pitch.utils.TeamConfig.apiVariant()))
    }

    class RemoteSwitches(val socketsEnabled: Boolean, val showOnboardingPostPremiumScreen: Boolean)

    /** A set of team variants (api variants). */
    class Variants(private val variants: List<String>) {
        fun supports(apiVariant: String): Boolean = apiVariant in variants
    }

    /** The club's single sign-on provider, whose tokens the remote pages get as headers. */
    class SsoSettings(val providerName: String?)

    /** Whether the club's remote pages need the user's tokens as headers. */
    class PersistentLoginSettings(val requiresPersistantLogin: Boolean)

    /** The staging analytics logger runs only when enabled with a key and secret other than "UNDEFINED". */
    class AnalyticsConfig(val enabled: Boolean, val key: String, val secret: String)

    /** The auth service's key for each environment; null where the club has none. */
    class AuthConfig(val isEnabled: Boolean, val staging: String?, val production: String?)

    class TicketingEnvironment(val production: String, val staging: String)

    class SharingSettings(val suffix: String)

    /** A voucher shows its code as a QR code or as the alphanumeric code; canMarkAsUsed offers the "used" button. */
    class VoucherSettings(@JvmField val codeType: QrMode, val canMarkAsUsed: Boolean)

    class BranchSettings(
        val appLink: String,
        val appLinkAlternative: String,
        val testAppLink: String,
        val testAppLinkAlternative: String,
        val alternativeLinkDomains: List<String>,
    )

    class PushConfig(val providers: List<PushKeys>)

    class PushKeys(val provider: PushProvider, val stagingKey: String, val productionKey: String)

    interface StringValues {
        val headerText: String
        val prodTitle: String
        val stagingTitle: String
        val footerText: String
        val placeholderText: String

        object Defaults {
            fun footerText() = ""
            fun placeholderText() = ""
        }
    }

    /** The flavor's feature switches. */
    class FeatureSettings(
        @JvmField val showGoogleAdsManagerBanners: Boolean,
        @JvmField val oddsEnabled: Boolean,
        @JvmField val trialEligible: Boolean,
        @JvmField val exclusiveEnabled: Boolean,
        @JvmField val useTicketDescription: Boolean,
        /** The teams screen runs its screen action when it becomes visible; no flavor turns it on. */
        @JvmField val teamsActionEnabled: Boolean = false,
        /** Web-view ad banners in lists; off, like the other ads (no ad service here). */
        @JvmField val showWebViewBanners: Boolean = false,
        /** The profile hides its tickets section while the list is empty; no flavor turns it on. */
        @JvmField val hideEmptyTickets: Boolean = false,
    )

    /** How the match cards are drawn: rounded corners (card_corner_radius) or square ones. */
    class CardStyle(val isRounded: Boolean)

    /** An on/off switch of the flavor, such as the pinned match card's info line. */
    class BooleanSettings(val isEnabled: Boolean)

    /** A free trial's length. */
    enum class TrialDuration { FREE_WEEK, FREE_2_WEEKS, FREE_MONTH }

    /** The billing periods sold, in the order shown, and each period's trial. */
    class Pricing(
        val periods: List<BillingPeriod>,
        val monthTrial: TrialDuration?,
        val halfYearTrial: TrialDuration?,
        val yearTrial: TrialDuration?,
    )

    /** The currency code prices are reported in and how amounts are shown. */
    class CurrencySettings(val currency: String, val currencyFormatter: CurrencyFormatter?)
}
