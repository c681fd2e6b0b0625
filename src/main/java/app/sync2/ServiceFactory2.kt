/*
 * Builds one of three objects on each get call, chosen by providerId. Id 0 gives a
 * MatchRepository2 over the CoachRepository from the dependency provider, and id 1 gives an
 * ApiHolder2 over its PitchApi. Any other id gives a RemoteConfigStore set up with fetch settings
 * and feature flag defaults, which also starts a fetch.
 */
package app.sync2

import dagger.internal.Factory
import javax.inject.Provider

import api.PitchApi
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import app.ui.preferences.FetchIntervalSettings
import app.ui.preferences.FeatureFlag
import app.ui.preferences.RemoteConfigStore
import app.db2.CoachRepository
import app.feed2.ApiHolder2

class ServiceFactory2(private val dependency: Any, private val providerId: Int) : Factory<Any> {
    override fun get(): Any = when (providerId) {
        0 -> {
            val matchDao = (dependency as Provider<*>).get() as CoachRepository
            MatchRepository2(matchDao)
        }
        1 -> {
            val api = (dependency as Provider<*>).get() as PitchApi
            ApiHolder2(api)
        }
        else -> {
            // This branch does not use dependency. The store's change subject later receives true
            // or false, depending on whether fetchAndActivate succeeded.
            val remoteConfig = RemoteConfigStore()

            val configBuilder = FirebaseRemoteConfigSettings.Builder()
            FetchIntervalSettings.invoke(configBuilder)
            val mFirebaseRemoteConfig = remoteConfig.firebaseConfig
            mFirebaseRemoteConfig.setConfigSettingsAsync(configBuilder.build())

            // Null flags are dropped, and when a key repeats, toMap keeps the last value.
            val featureFlags = FeatureFlag
                    .allFlags
                    .mapNotNull { it?.let { it.key to it.defaultValue } }
                    .toMap()

            val flags : HashMap<String, String> = HashMap()
            for ((key, value1) in featureFlags) {
                // Do value conversion
                if (value1 is ByteArray) {
                    // Byte arrays are decoded as UTF-8 text and every other value uses toString,
                    // so a default of 30 becomes "30".
                    flags[key] = kotlin.text.String(value1)
                } else {
                    flags[key] = value1.toString()
                }
            }

            mFirebaseRemoteConfig.setDefaultsAsync(flags as Map<String, Any>)

            // Observers of the store learn whether the fetched values were activated
            mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener { remoteConfig.changeSubject.onNext(it.isSuccessful) }
            remoteConfig
        }
    }
}
