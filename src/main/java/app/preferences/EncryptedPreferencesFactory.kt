package app.preferences

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import java.io.IOException
import java.security.GeneralSecurityException

class EncryptedPreferencesFactory(private val context: Context) {
    /**
     * Key generation and keystore access can fail, so callers must handle both checked exceptions.
     */
    @Throws(IOException::class, GeneralSecurityException::class)
    fun createPreferences(): SharedPreferences {
        // The keystore master key (AES256_GCM) wraps both keysets.
        val masterKey = MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()
        // Key names use AES256_SIV, which is deterministic, so the same name always encrypts the
        // same way and lookups by key work. Values use AES256_GCM. The keysets and the encrypted
        // entries share "pin_prefs_storage", so wiping it discards both together.
        return EncryptedSharedPreferences.create(
            context.applicationContext,
            "pin_prefs_storage",
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
        )
    }
}
