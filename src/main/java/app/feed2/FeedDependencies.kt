/*
 * Bundles the remote config store and API client into one holder.
 */
package app.feed2

import api.PitchApi
import app.ui.preferences.RemoteConfigStore

class FeedDependencies(val remoteConfig: RemoteConfigStore, val forzaApi: PitchApi)
