package app.preferences

import android.content.SharedPreferences
import reactive.p_2

class EmitterPreferenceListener(
    private val preference: BasePreferences.Preference<*>,
    private val emitter: p_2<Any?>,
) : SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Fires for every key in the shared file. Only this preference's key forwards its freshly read
     * value, and a null key never matches.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        if (key == preference.key) {
            emitter.d(preference.value)
        }
    }
}
