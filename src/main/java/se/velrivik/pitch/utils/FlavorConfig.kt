package se.velrivik.pitch.utils

/**
 * What this club's build turns on and how it looks: system bar style and the feature and feed
 * switches that remote flags fall back to.
 */
object FlavorConfig {

    class SystemBars(val lightStatusBar: Boolean, val lightNavigationBar: Boolean)

    class FeatureConfig(
        val planActionsEnabled: Boolean,
        val freeTrialEnabled: Boolean,
        val skipOnboardingAllowed: Boolean,
        /** The feed's type tabs in order (Type strIds) and the one it opens on; with dynamic tags the server's tags stand instead. */
        val filterItems: List<String> = listOf("all", "articles", "videos", "livestreams", "premium"),
        val defaultFilterItem: String = "all",
        val livestreamEnabled: Boolean = true,
        val premiumEnabled: Boolean = true,
        val dynamicTagsEnabled: Boolean = false,
    )

    /** Whether the club sells anything in the app's store (the premium feed tab needs it). */
    class StoreSettings(val enabled: Boolean)

    class FeedConfig(val hideViews: Boolean, val hideLikes: Boolean)

    /** The club's web shop pages, under the shop address of the configured backend. */
    class ShopUrls(private val base: String) {
        fun merchUrl(): String = base + "merch"
        fun ticketsUrl(): String = base + "tickets"

        /** The four shop cards of the web shop screen (ShopWebBinding3), each a page under the same address. */
        fun getCardOneUrl(): String = base + "card-1"
        fun getCardTwoUrl(): String = base + "card-2"
        fun getCardThreeUrl(): String = base + "card-3"
        fun getCardFourUrl(): String = base + "card-4"
    }

    class Theme(private val dark: Boolean) {
        fun isDark(): Boolean = dark
    }

    val systemBars = SystemBars(lightStatusBar = true, lightNavigationBar = true)

    private val features = FeatureConfig(planActionsEnabled = false, freeTrialEnabled = false, skipOnboardingAllowed = true)
    private val feed = FeedConfig(hideViews = false, hideLikes = false)

    fun featureConfig(): FeatureConfig = features

    fun storeSettings(): StoreSettings = StoreSettings(enabled = true)

    fun feedConfig(): FeedConfig = feed

    fun shopUrls(): ShopUrls = ShopUrls(AppConfig.shopUrl)

    /** The club's screens are light. */
    fun theme(): Theme = Theme(false)

    /**
     * The club's premium-membership settings and the state of linking a premium membership, read
     * by the premium check screen. The link stays idle until something moves it on.
     */
    object AwayLogoProvider {
        class FeatureSettings(val allowOnlyPremium: Boolean)

        class LoadStateHolder(var state: app.config.LoadState = app.config.LoadState.IdleState)

        /** Membership is open to free members too, so the premium-only title stays hidden. */
        private val featureSettings = FeatureSettings(allowOnlyPremium = false)

        val loadStateHolder = LoadStateHolder()

        fun getFeatureSettings(): FeatureSettings? = featureSettings
    }
}
