/*
 * Bridges one stored preference to an RxJava Observable. Both constructor values are typed Any and
 * cast on each subscribe, so anything but a BasePreferences.Preference and a BasePreferences fails
 * there with ClassCastException. Each subscriber gets its own change listener registered on the
 * store's SharedPreferences.
 */
package preferences

import app.preferences.BasePreferences
import app.preferences.EmitterPreferenceListener
import app.preferences.ListenerCancellable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

// Emits the preference's current value, then keeps emitting on changes until cancelled.
class PreferenceSubscription(
    private val valueHolder: Any,
    private val preferenceStore: Any,
) : ObservableOnSubscribe<Any?> {

    override fun subscribe(emitter: ObservableEmitter<Any?>) {
        val preference = valueHolder as BasePreferences.Preference<*>
        val store = preferenceStore as BasePreferences
        // The cast to Any requires the current value to be non-null.
        emitter.onNext(preference.value as Any)
        val changeListener = EmitterPreferenceListener(preference, emitter)
        store.preferences.registerOnSharedPreferenceChangeListener(changeListener)
        // RxJava runs this cancellable when the subscriber disposes or the emitter terminates, so
        // the listener's lifetime follows the subscription.
        emitter.setCancellable(ListenerCancellable(store, changeListener))
    }
}
