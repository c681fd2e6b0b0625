/*
 * Reads one flag's current value from the Firebase Remote Config held by a RemoteConfigStore, logs
 * it and returns it as Any.
 */
package app.ui.preferences

import se.velrivik.pitch.utils.AppLogger
import se.velrivik.pitch.utils.LogChannels

class FlagReader(private val store: RemoteConfigStore, private val flag: FeatureFlag) :
        (Boolean) -> Any {

    /**
     * p1 is not read, so the result depends only on the flag and the config's current values.
     */
    override fun invoke(p1: Boolean): Any {
        // The when covers every ValueType without an else, so adding a ValueType fails compilation
        // until a branch is added here.
        return when (flag.valueType) {
            RemoteConfigStore.ValueType.STRING -> {
                with(store.firebaseConfig) {
                    getString(flag.key)
                }
            }
            RemoteConfigStore.ValueType.BOOLEAN -> {
                with(store.firebaseConfig) {
                    getBoolean(flag.key)
                }
            }
            RemoteConfigStore.ValueType.DOUBLE -> {
                with(store.firebaseConfig) {
                    getDouble(flag.key)
                }
            }
            RemoteConfigStore.ValueType.LONG -> {
                with(store.firebaseConfig) {
                    getLong(flag.key)
                }
            }
        }.apply {
            // apply logs the value's string form and returns the value unchanged.
            AppLogger.logTagged(LogChannels.main, "$this")
        }
    }
}
