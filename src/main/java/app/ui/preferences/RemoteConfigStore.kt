package app.ui.preferences

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import rx.a_2

/**
 * Firebase remote config wrapper
 */
class RemoteConfigStore {

    val firebaseConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    val changeSubject = a_2<Boolean>()

    /**
     * Selects which FirebaseRemoteConfig getter FlagReader calls for a flag's key.
     */
    enum class ValueType {
        STRING,
        BOOLEAN,
        DOUBLE,
        LONG
    }
}
