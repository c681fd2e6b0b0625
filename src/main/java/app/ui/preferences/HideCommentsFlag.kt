/*
 * Boolean remote flag keyed hideComments, with declared default false.
 */
package app.ui.preferences

object HideCommentsFlag : FeatureFlag("hideComments", false, RemoteConfigStore.ValueType.BOOLEAN)
