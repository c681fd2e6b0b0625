/*
 * A Dagger factory that builds one of several objects depending on kind, taking its inputs from
 * the providers it was given.
 */
package app.sync2

import dagger.internal.Factory
import javax.inject.Provider

import app.biometric.KeyStoreBiometricSigner
import app.biometric.ServiceFactory
import app.db2.GoalRepository
import app.db2.ShirtRepository
import app.di2.ModuleHolder
import app.feed2.FeedDependencies
import app.ui.preferences.RemoteConfigStore
import api.PitchApi
class ServiceProvider : Factory<Any> {
    private val kind: Int
    private val primary: Provider<*>
    private val secondary: Any

    constructor(primary: Provider<*>, secondary: Provider<*>, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * This constructor is for the signer case: kind 2 selects the else branch of get, and primary
     * becomes the shared ServiceFactory instance.
     */
    constructor(holder: ModuleHolder) {
        kind = 2
        secondary = holder
        primary = ServiceFactory.InstanceHolder.INSTANCE
    }

    override fun get(): Any {
        // Kinds 0 and 1 build a new object on each call from both providers, and any other value
        // returns what primary supplies.
        return when (kind) {
            0 -> StoryRepository(
                primary.get() as GoalRepository,
                (secondary as Provider<*>).get() as ShirtRepository
            )
            1 -> FeedDependencies(
                primary.get() as RemoteConfigStore,
                (secondary as Provider<*>).get() as PitchApi
            )
            // The holder hands the implementation back unchanged.
            else -> primary.get() as KeyStoreBiometricSigner
        }
    }
}
