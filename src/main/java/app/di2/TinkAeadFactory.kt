/*
 * Builds one of two objects chosen by id. Id 0 builds a Tink Aead whose keyset is stored in shared
 * preferences and wrapped by an Android Keystore master key. Any other id returns the
 * TokenAuthenticator from its provider unchanged.
 */
package app.di2

import dagger.internal.Factory
import javax.inject.Provider
import android.content.Context
import com.google.crypto.tink.Aead
import com.google.crypto.tink.KeyTemplate
import com.google.crypto.tink.aead.AeadConfig
import com.google.crypto.tink.integration.android.AndroidKeysetManager
import com.google.crypto.tink.proto.AesGcmKeyFormat
import app.auth.TokenAuthenticator

/** Switching provider; [id] selects which dependency is built. */
class TinkAeadFactory(
    @JvmField val dependency: Any,
    @JvmField val provider: Provider<*>,
    @JvmField val id: Int
) : Factory<Any> {

    override fun get(): Any {
        when (id) {
            0 -> {
                val context = provider.get() as Context
                // The AEAD key managers must be registered before the keyset handle can produce an
                // Aead primitive.
                AeadConfig.register()
                val managerBuilder = AndroidKeysetManager.Builder()
                managerBuilder.withSharedPref(context, "pin_secured_keyset", "pin_secured_key_preference")
                // The key size is in bytes, so 32 gives 256-bit AES-GCM keys; the TINK output
                // prefix tags each ciphertext with its key id.
                val keyFormat = AesGcmKeyFormat.newBuilder().setKeySize(32).build()
                managerBuilder.withKeyTemplate(
                    KeyTemplate.create("type.googleapis.com/google.crypto.tink.AesGcmKey", keyFormat.toByteArray(), KeyTemplate.OutputPrefixType.TINK)
                )
                managerBuilder.withMasterKeyUri("android-keystore://pin_secured_key")
                // build() loads and decrypts the stored keyset, or generates a new one from the
                // template and stores it when none exists yet.
                val manager = managerBuilder.build()
                val keysetHandle = manager.keysetHandle
                return keysetHandle.getPrimitive(Aead::class.java)
            }
            else -> {
                return provider.get() as TokenAuthenticator
            }
        }
    }
}
