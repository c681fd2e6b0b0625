/*
 * Delegate that lazily builds and caches one IntPreference, keyed by the given key or else the
 * property name.
 */
package app.preferences

import kotlin.reflect.KProperty

class IntPreferenceDelegate(
    private val owner: BasePreferences,
    private val key: String?,
    private val default: Int,
) {

    @Volatile
    private var cached: BasePreferences.IntPreference? = null

    /**
     * thisRef.run binds the inner IntPreference to thisRef's file, and the lock makes concurrent
     * first reads share one instance.
     */
    operator fun getValue(thisRef: BasePreferences, property: KProperty<*>): BasePreferences.IntPreference =
        thisRef.run {
            cached ?: synchronized(this) {
                cached ?: IntPreference(
                    default = default,
                    key = key ?: property.name,
                ).also { cached = it }
            }
        }
}
