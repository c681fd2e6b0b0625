/*
 * Boolean flag hideFeedLikesAndroid whose default is the flavor feed config's hideLikes.
 */
package app.ui.preferences

import se.velrivik.pitch.utils.FlavorConfig

object HideFeedLikesFlag :
        FeatureFlag("hideFeedLikesAndroid", FlavorConfig.feedConfig().hideLikes, RemoteConfigStore.ValueType.BOOLEAN)
