/*
 * String remote flag keyed free_trial, declared default "default", listed only when
 * freeTrialEnabled.
 */
package app.ui.preferences

object FreeTrialFlag : FeatureFlag("free_trial", "default", RemoteConfigStore.ValueType.STRING)
