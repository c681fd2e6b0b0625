package app.sync2

import dagger.internal.Factory
import javax.inject.Provider

import android.util.Log
import api.PitchApi
import com.google.android.gms.tasks.Tasks
import config.ConfigSettingsInit
import app.ui.preferences.FeatureFlag
import app.ui.preferences.RemoteConfigStore
import app.db2.CoachRepository
import app.feed2.ApiHolder2
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * providerId selects the product: 0 gives MatchRepository2, 1 gives ApiHolder2, and any other
 * value gives RemoteConfigStore. Each get() builds a new instance.
 */
class ServiceFactory2(private val dependency: Any, private val providerId: Int) : Factory<Any> {
    override fun get(): Any = when (providerId) {
        0 -> {
            // For ids 0 and 1, a wrong dependency type fails with ClassCastException here.
            val matchDao = (dependency as Provider<*>).get() as CoachRepository
            MatchRepository2(matchDao)
        }
        1 -> {
            val api = (dependency as Provider<*>).get() as PitchApi
            ApiHolder2(api)
        }
        else -> {
            val remoteConfig = RemoteConfigStore()

            val configBuilder = sk.b_2.a_2()
            ConfigSettingsInit.invoke(configBuilder)
            val configSettings = sk.b_2(configBuilder)
            val mFirebaseRemoteConfig = remoteConfig.firebaseConfig
            Tasks.c(zj.b_2(1, mFirebaseRemoteConfig, configSettings), mFirebaseRemoteConfig.b)

            val featureFlags = FeatureFlag
                    .allFlags
                    .mapNotNull { it?.let { it.key to it.defaultValue } }
                    .toMap()

            val flags : HashMap<String, String> = HashMap()
            for ((key, value1) in featureFlags) {
                // Do value conversion
                if (value1 is ByteArray) {
                    flags[key] = kotlin.text.String(value1)
                } else {
                    flags[key] = value1.toString()
                }
            }

            // The defaults are only stored when the flag map could be converted to JSON
            val defaults: tk.f_2? = try {
                tk.f_2.f
                JSONObject()
                val defaultDate = tk.f_2.f
                val emptyArray = JSONArray()
                val emptyObject = JSONObject()
                val configs = JSONObject(flags)
                tk.f_2(configs, defaultDate, emptyArray, emptyObject)
            } catch (e: JSONException) {
                Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e)
                Tasks.e<Void?>(null)
                null
            }
            if (defaults != null) {
                mFirebaseRemoteConfig.e.d(defaults).r(androidx.databinding.a_2.f)
            }

            mFirebaseRemoteConfig.a().b(ic.l_2(remoteConfig, 4))
            remoteConfig
        }
    }
}
