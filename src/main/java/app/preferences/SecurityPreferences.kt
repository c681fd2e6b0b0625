/*
 * Exposes stored PIN and biometric data (user id, salts, keys and hashes, and on/off flags) as
 * read-only delegated properties over the given SharedPreferences. Missing strings read as "" and
 * missing flags read as false.
 */
package app.preferences

import android.content.Context
import android.content.SharedPreferences

class SecurityPreferences(context: Context?, sharedPreferences: SharedPreferences, isEncrypted: Boolean) :
    BasePreferences(context, sharedPreferences, isEncrypted) {

    val userId by stringPreference(key = "user_id", default = "")
    val pinPrivateSalt by stringPreference(key = "salt", default = "")
    val encryptedPrivateKey by stringPreference(key = "key", default = "")
    val publicKey by stringPreference(key = "public_key", default = "")

    /**
     * Backed by the key "enabled", which has no PIN-specific prefix.
     */
    val isPinEnabled by BooleanPreferenceDelegate(
        this,
        key = "enabled",
        default = false
    )

    val pinKeyHash by stringPreference(key = "pin_public_key_hash", default = "")

    /**
     * Read from the key "biometric_enrolled", not a key matching the property name.
     */
    val biometricEnabled by BooleanPreferenceDelegate(
        this,
        key = "biometric_enrolled",
        default = false
    )
    val biometricKeyHash by stringPreference(key = "biometric_hash", default = "")

    val pinChallengeSalt by stringPreference(key = "pin_salt", default = "")
    val biometricChallengeSalt by stringPreference(key = "biometric_salt", default = "")

}
