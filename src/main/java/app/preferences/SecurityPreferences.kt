package app.preferences

import android.content.Context
import android.content.SharedPreferences

/**
 * Key strings are what is stored on disk; renaming one makes existing installs read the default
 * instead of their saved value.
 */
class SecurityPreferences(context: Context?, sharedPreferences: SharedPreferences, isEncrypted: Boolean) :
    BasePreferences(context, sharedPreferences, isEncrypted) {

    val userId by stringPreference(key = "user_id", defaultValue = "")
    val pinPrivateSalt by stringPreference(key = "salt", defaultValue = "")
    val encryptedPrivateKey by stringPreference(key = "key", defaultValue = "")
    val publicKey by stringPreference(key = "public_key", defaultValue = "")

    /**
     * The PIN and biometric flags use BooleanEncryptedProperty bound to this instance, unlike the
     * string entries.
     */
    val isPinEnabled by BooleanEncryptedProperty(
        this,
        key = "enabled",
        defaultValue = false
    )

    val pinKeyHash by stringPreference(key = "pin_public_key_hash", defaultValue = "")

    val biometricEnabled by BooleanEncryptedProperty(
        this,
        key = "biometric_enrolled",
        defaultValue = false
    )
    val biometricKeyHash by stringPreference(key = "biometric_hash", defaultValue = "")

    val pinChallengeSalt by stringPreference(key = "pin_salt", defaultValue = "")
    val biometricChallengeSalt by stringPreference(key = "biometric_salt", defaultValue = "")

}
