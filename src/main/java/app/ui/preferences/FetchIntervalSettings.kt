package app.ui.preferences

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

/**
 * Receives a FirebaseRemoteConfigSettings builder and passes it 3600L through a.
 */
object FetchIntervalSettings : (FirebaseRemoteConfigSettings.Builder) -> Unit {

    override fun invoke(settings: FirebaseRemoteConfigSettings.Builder) {
        settings.a(3600L)
    }
}
