package app.biometric

import dagger.internal.Factory

/** Builds a new KeyStoreBiometricSigner on each get(); ServiceProvider's holder form reads the shared factory. */
class ServiceFactory : Factory<KeyStoreBiometricSigner> {
    override fun get() = KeyStoreBiometricSigner()

    object InstanceHolder {
        val INSTANCE = ServiceFactory()
    }
}
