package se.velrivik.pitch.utils

import app.analytics.identity.AnalyticsIdentityMode
import com.google.zxing.BarcodeFormat

/** The club's build settings that the session and analytics read. */
object AppConfig {

    class AnalyticsIdentity(val mode: AnalyticsIdentityMode)

    class AdvancedMatching(val enabled: Boolean)

    /** The barcode that cashless cards and tickets are drawn with. */
    class BarcodeConfig(val format: BarcodeFormat)

    fun barcodeConfig(): BarcodeConfig = BarcodeConfig(BarcodeFormat.CODE_128)

    private val analyticsIdentity = AnalyticsIdentity(AnalyticsIdentityMode.DEFAULT)
    private val advancedMatching = AdvancedMatching(false)

    /** The club's name, as the support chat shows it. */
    fun clubName(): String = "Club"

    fun analyticsIdentity(): AnalyticsIdentity = analyticsIdentity

    fun advancedMatching(): AdvancedMatching = advancedMatching
}
