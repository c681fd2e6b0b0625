/*
 * Delegate that lazily builds and caches one StringPreference, keyed by the given key or else the
 * property name.
 */
package app.preferences

import kotlin.reflect.KProperty

class StringPreferenceDelegate(
    private val owner: BasePreferences,
    private val key: String?,
    private val default: String,
) {

    @Volatile
    private var cached: BasePreferences.StringPreference? = null

    /**
     * The receiver from run binds the inner StringPreference to thisRef, and the lock keeps
     * concurrent first reads to one instance.
     */
    operator fun getValue(thisRef: BasePreferences, property: KProperty<*>): BasePreferences.StringPreference =
        thisRef.run {
            cached ?: synchronized(this) {
                cached ?: StringPreference(
                    default = default,
                    key = key ?: property.name,
                ).also { cached = it }
            }
        }
}
