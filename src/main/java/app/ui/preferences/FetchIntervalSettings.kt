package app.ui.preferences

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

/**
 * Receives a FirebaseRemoteConfigSettings builder and sets its minimum fetch interval to 3600 seconds.
 */
object FetchIntervalSettings : (FirebaseRemoteConfigSettings.Builder) -> Unit {

    override fun invoke(settings: FirebaseRemoteConfigSettings.Builder) {
        settings.setMinimumFetchIntervalInSeconds(3600L)
    }
}
