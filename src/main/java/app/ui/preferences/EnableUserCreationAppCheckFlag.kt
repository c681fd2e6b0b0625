/*
 * Boolean remote flag keyed enableUserCreationAppCheck, with declared default false.
 */
package app.ui.preferences

object EnableUserCreationAppCheckFlag : FeatureFlag("enableUserCreationAppCheck", false, RemoteConfigStore.ValueType.BOOLEAN)
