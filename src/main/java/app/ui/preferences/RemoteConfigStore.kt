/*
 * Wraps the Firebase Remote Config singleton, a change notifier and the value types that flags
 * declare.
 */
package app.ui.preferences

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.reactivex.subjects.BehaviorSubject

/**
 * Firebase remote config wrapper
 */
class RemoteConfigStore {

    val firebaseConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    /**
     * BehaviorSubject replays its latest value, if any, to each new subscriber.
     */
    val changeSubject = BehaviorSubject.create<Boolean>()

    enum class ValueType {
        STRING,
        BOOLEAN,
        DOUBLE,
        LONG
    }
}
