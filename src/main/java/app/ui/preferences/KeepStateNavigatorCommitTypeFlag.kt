/*
 * String remote flag keyed keepStateNavigatorCommitType, with declared default "commit".
 */
package app.ui.preferences

object KeepStateNavigatorCommitTypeFlag : FeatureFlag("keepStateNavigatorCommitType", "commit", RemoteConfigStore.ValueType.STRING)
