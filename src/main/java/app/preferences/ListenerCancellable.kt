package app.preferences

import android.content.SharedPreferences
import fw.d_2

class ListenerCancellable(
    private val owner: BasePreferences,
    private val listener: SharedPreferences.OnSharedPreferenceChangeListener,
) : d_2 {
    /**
     * Detaches the listener from the owner's store so no further changes are emitted.
     */
    override fun cancel() {
        owner.preferences.unregisterOnSharedPreferenceChangeListener(listener)
    }
}
