/*
 * Dagger factory: each get call constructs a new BiometricRepository. It reads its five providers
 * through value() at that moment and passes them in declaration order.
 */
package app.security

import app.di2.value
import dagger.internal.Factory
import javax.inject.Provider
import se.velrivik.pitch.repository.biometric.BiometricRepository

class BiometricRepositoryFactory(
    private val signer: Provider<*>, private val alternativeAuth: Provider<*>, private val securePrefs: Provider<*>,
    private val context: Provider<*>, private val user: Provider<*>
) : Factory<BiometricRepository> {
    override fun get() = BiometricRepository(signer.value(), alternativeAuth.value(), securePrefs.value(), context.value(), user.value())
}
