package app.preferences

import android.content.Context
import android.os.Build
import java.io.IOException
import java.security.GeneralSecurityException

class EncryptedPreferencesFactory(private val context: Context) {
    /**
     * Key generation and keystore access can fail, so callers must handle both checked exceptions.
     */
    @Throws(IOException::class, GeneralSecurityException::class)
    fun createPreferences(): j5.a_2 {
        val masterKeyBuilder = j5.b_2.b_3(context)
        val keyScheme = j5.b_2.c_2.AES256_GCM
        return when (keyScheme) {
            j5.b_2.c_2.AES256_GCM -> {
                val sdkInt = Build.VERSION.SDK_INT
                // From API 23, setting a key scheme after a key spec is rejected instead of
                // silently overriding it.
                if (sdkInt >= 23 && masterKeyBuilder.b != null) {
                    throw IllegalArgumentException("KeyScheme set after setting a KeyGenParamSpec")
                }
                masterKeyBuilder.c = keyScheme
                val masterKey = if (sdkInt >= 23) {
                    j5.b_2.b_3.a_2.a(masterKeyBuilder)
                } else {
                    j5.b_2(masterKeyBuilder.a, null)
                }
                // Key names use AES256_SIV, which is deterministic, so the same name always
                // encrypts the same way and lookups by key work. Values use AES256_GCM.
                val keyEncryptionScheme = j5.a_2.d_2.AES256_SIV
                val valueEncryptionScheme = j5.a_2.e_2.AES256_GCM
                val masterKeyAlias = masterKey.a
                bi.e_2.a()
                xh.a_2.a()
                val appContext = context.applicationContext
                // Key and value keysets live in "pin_prefs_storage", wrapped by the keystore master key.
                val prefKeyManagerBuilder = ci.a_2.a_3()
                prefKeyManagerBuilder.f = keyEncryptionScheme.b()
                prefKeyManagerBuilder.h(
                    appContext,
                    "__androidx_security_crypto_encrypted_prefs_key_keyset__",
                    "pin_prefs_storage",
                )
                // Both keysets are wrapped by the keystore master key named by this alias.
                prefKeyManagerBuilder.g("android-keystore://" + masterKeyAlias)
                val prefKeyManager = prefKeyManagerBuilder.a()
                val prefKeysetHandle = synchronized(prefKeyManager) {
                    prefKeyManager.b.c()
                }
                val prefValueManagerBuilder = ci.a_2.a_3()
                prefValueManagerBuilder.f = valueEncryptionScheme.b()
                prefValueManagerBuilder.h(
                    appContext,
                    "__androidx_security_crypto_encrypted_prefs_value_keyset__",
                    "pin_prefs_storage",
                )
                prefValueManagerBuilder.g("android-keystore://" + masterKeyAlias)
                val prefValueKeysetHandle = prefValueManagerBuilder.a().a()
                val daead = prefKeysetHandle.b(wh.d_2::class.java)
                val aead = prefValueKeysetHandle.b(wh.a_2::class.java)
                // The keysets and the encrypted entries share this file, so wiping it discards
                // both together.
                val sharedPreferences = appContext.getSharedPreferences("pin_prefs_storage",
                    Context.MODE_PRIVATE)
                j5.a_2(sharedPreferences, aead, daead)
            }
            else -> throw IllegalArgumentException("Unsupported scheme: $keyScheme")
        }
    }
}
