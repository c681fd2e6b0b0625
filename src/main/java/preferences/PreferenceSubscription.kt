package preferences

import app.preferences.BasePreferences
import app.preferences.EmitterPreferenceListener
import app.preferences.ListenerCancellable

// Emits the preference's current value, then keeps emitting on changes until cancelled.
class PreferenceSubscription(
    private val valueHolder: Any,
    private val preferenceStore: Any,
) :
    j0_2.b_2, ge.l_2.a_2<Any>, bw.q_2<Any?> {

    /**
     * Each callback casts to ic.r_2 and calls n0; any other listener type makes the cast throw.
     */
    override fun b(emitter: ow.e_2.a_2<Any?>) {
        val preference = valueHolder as BasePreferences.Preference<*>
        val store = preferenceStore as BasePreferences
        // The current value goes out before the listener is registered, so a subscriber gets one
        // value even if nothing changes.
        emitter.d(preference.value)
        val changeListener = EmitterPreferenceListener(preference, emitter)
        store.preferences.registerOnSharedPreferenceChangeListener(changeListener)
        // Hands the store and listener to the emitter's cancellation hook, so cancelling can reach
        // the registered listener.
        emitter.b(ListenerCancellable(store, changeListener))
    }


    override fun invoke(listener: Any) {
        (listener as ic.r_2).n0()
    }
}
