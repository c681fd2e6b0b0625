package app.config

import java.util.Locale

/** The clubs this build knows; each flavor looks its own up by flavorName. */
object TeamRegistry {
    /** The club of this build: no forced locale, staging analytics, auth service and push keys not set up. */
    private val goztepe = object : AppSettings {
        override fun flavorName() = "goztepe"
        override fun flavorKey() = "goztepe"
        override fun locale(): Locale? = null
        override fun analyticsConfig() = AppSettings.AnalyticsConfig(false, "UNDEFINED", "UNDEFINED")
        override fun authConfig() = AppSettings.AuthConfig(false, null, null)
        override fun pushConfig(): AppSettings.PushConfig? = null
        override fun apiPath() = "api/v4/"
        override fun alternateApiPath() = "api/v4/goztepe/"
        override fun ticketingEnvironment() = AppEnvironments.backendUrl.let { AppSettings.TicketingEnvironment(it, it) }
        override val sharingSettings = AppSettings.SharingSettings("")
        override val branchSettings = AppSettings.BranchSettings(
            "goztepe.app.link", "goztepe-alternate.app.link",
            "goztepe.test-app.link", "goztepe-alternate.test-app.link", emptyList()
        )
        override val useEnablingAdsDialog = false
        override val voucherSettings = AppSettings.VoucherSettings(QrMode.QR_CODE, canMarkAsUsed = true)
    }

    val TEAMS: List<AppSettings> = listOf(goztepe)

    /** The partner club's build, whose club tab shows every comment; none of this build's teams is it. */
    val PartnerClub: AppSettings? = null
}
