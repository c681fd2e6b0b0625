/*
 * Delegate that builds one BooleanPreference on first access, keyed by the given key or else the
 * property name, and reuses it afterwards.
 */
package app.preferences

import kotlin.reflect.KProperty

class BooleanPreferenceDelegate(
    private val owner: BasePreferences,
    private val key: String?,
    private val default: Boolean,
) {

    @Volatile
    private var cached: BasePreferences.BooleanPreference? = null

    /**
     * run supplies thisRef as the inner class's outer instance; the volatile check and the lock
     * stop concurrent first reads from building two instances.
     */
    operator fun getValue(thisRef: BasePreferences, property: KProperty<*>): BasePreferences.BooleanPreference =
        thisRef.run {
            cached ?: synchronized(this) {
                cached ?: BooleanPreference(
                    default = default,
                    key = key ?: property.name,
                ).also { cached = it }
            }
        }
}
