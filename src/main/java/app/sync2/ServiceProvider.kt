package app.sync2

import app.biometric.KeyStoreBiometricSigner
import app.biometric.ServiceFactory
import app.db2.GoalRepository
import app.db2.ShirtRepository
import app.di2.ModuleHolder
import app.feed2.FeedDependencies
import app.ui.preferences.RemoteConfigStore
import api.PitchApi
import ru.b_2
import tx.a_2

class ServiceProvider : b_2<Any> {
    private val kind: Int
    private val primary: a_2<*>
    private val secondary: Any

    constructor(primary: a_2<*>, secondary: a_2<*>, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Holder form: kind is 2, and the holder is stored but never read by get().
     */
    constructor(holder: ModuleHolder) {
        kind = 2
        secondary = holder
        primary = ServiceFactory.InstanceHolder.INSTANCE
    }

    override fun get(): Any {
        // Kinds 0 and 1 require secondary to be an a_2 and build a new object on each call. Any
        // other kind takes the last branch. A wrong type fails with ClassCastException.
        return when (kind) {
            0 -> FeedSyncSource(
                primary.get() as GoalRepository,
                (secondary as a_2<*>).get() as ShirtRepository
            )
            1 -> FeedDependencies(
                primary.get() as RemoteConfigStore,
                (secondary as a_2<*>).get() as PitchApi
            )
            // The holder hands the implementation back unchanged.
            else -> primary.get() as KeyStoreBiometricSigner
        }
    }
}
