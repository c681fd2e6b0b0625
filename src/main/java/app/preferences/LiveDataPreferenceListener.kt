/*
 * Relays changes to one preference into its LiveData and ignores every other key in the file.
 */
package app.preferences

import android.content.SharedPreferences

class LiveDataPreferenceListener<T>(
    private val preference: BasePreferences.Preference<T>,
    private val liveData: PreferenceLiveData<T>,
) : SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        if (preference.key == key) {
            // postValue can be called from any thread, and a null read falls back to the default.
            liveData.postValue(preference.value ?: preference.defaultValue)
        }
    }
}
