/*
 * A Cancellable, the hook an RxJava emitter calls on disposal, that unregisters one change
 * listener from the owner's preferences file.
 */
package app.preferences

import android.content.SharedPreferences
import io.reactivex.functions.Cancellable

class ListenerCancellable(
    private val owner: BasePreferences,
    private val listener: SharedPreferences.OnSharedPreferenceChangeListener,
) : Cancellable {
    override fun cancel() {
        owner.preferences.unregisterOnSharedPreferenceChangeListener(listener)
    }
}
