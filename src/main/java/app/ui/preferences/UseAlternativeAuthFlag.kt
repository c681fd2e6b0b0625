/*
 * Boolean remote flag keyed useAlternativeAuth, with declared default true.
 */
package app.ui.preferences

object UseAlternativeAuthFlag :
        FeatureFlag("useAlternativeAuth", true, RemoteConfigStore.ValueType.BOOLEAN)
