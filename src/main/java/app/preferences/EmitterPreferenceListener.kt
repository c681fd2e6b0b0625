package app.preferences

import android.content.SharedPreferences
import io.reactivex.ObservableEmitter

class EmitterPreferenceListener(
    private val preference: BasePreferences.Preference<*>,
    private val emitter: ObservableEmitter<Any?>,
) : SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Fires for every key in the shared file. Only this preference's key forwards its freshly read
     * value when that value is non-null, and a null key never matches.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        if (key == preference.key) {
            preference.value?.let { emitter.onNext(it) }
        }
    }
}
