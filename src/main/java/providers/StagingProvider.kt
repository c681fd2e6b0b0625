package providers

import analytics4.Integration

/** The staging analytics logger (App Center keys); it logs locally like AnalyticsProvider. */
class StagingProvider : AnalyticsProvider(null) {
    override val tag = "StagingAnalytics"

    override fun isEnabled(configuration: Integration.Configuration) = configuration.useAppCenter
}
