/*
 * Boolean remote flag keyed hideBasketballResults, with declared default false.
 */
package app.ui.preferences

object HideBasketballResultsFlag : FeatureFlag("hideBasketballResults", false, RemoteConfigStore.ValueType.BOOLEAN)
