/*
 * Boolean flag hideFeedViewsAndroid whose default is the flavor feed config's hideViews.
 */
package app.ui.preferences

import se.velrivik.pitch.utils.FlavorConfig

object HideFeedViewsFlag :
        FeatureFlag("hideFeedViewsAndroid", FlavorConfig.feedConfig().hideViews, RemoteConfigStore.ValueType.BOOLEAN)
