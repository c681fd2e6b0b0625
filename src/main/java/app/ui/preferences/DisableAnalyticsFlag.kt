/*
 * Boolean remote flag keyed disableAnalytics, with declared default false.
 */
package app.ui.preferences

object DisableAnalyticsFlag : FeatureFlag("disableAnalytics", false, RemoteConfigStore.ValueType.BOOLEAN)
