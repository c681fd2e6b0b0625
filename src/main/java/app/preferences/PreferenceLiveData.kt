/*
 * LiveData view of one preference that posts the current value when built and listens for changes
 * to its key only while it has active observers.
 */
package app.preferences

import androidx.lifecycle.MutableLiveData

class PreferenceLiveData<T>(
    preference: BasePreferences.Preference<T>,
    private val owner: BasePreferences,
) : MutableLiveData<T>() {

    init {
        // postValue delivers on the main thread later, so the value may still be unset right after
        // construction.
        postValue(preference.value)
    }

    private val listener = LiveDataPreferenceListener(preference, this)

    override fun onActive() {
        owner.preferences.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun onInactive() {
        owner.preferences.unregisterOnSharedPreferenceChangeListener(listener)
    }
}
