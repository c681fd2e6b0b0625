/*
 * Keeps PIN state in SecurityPreferences: clearPin wipes the stored public key, PIN key hash,
 * encrypted private key and salt, and clears the enable flag. isPinSet reads only that flag, so it
 * turns false after clearPin.
 */
package se.velrivik.pitch.repository.biometric

import app.feed2.ChallengeRepository
import app.preferences.SecurityPreferences
import com.google.crypto.tink.Aead

class PinCodeRepository(
    val alternativeAuthRepository: ChallengeRepository,
    val aead: Aead,
    val securePrefs: SecurityPreferences
) {

    fun clearPin() {
        securePrefs.publicKey.clear()
        securePrefs.pinKeyHash.clear()
        securePrefs.encryptedPrivateKey.clear()
        securePrefs.pinPrivateSalt.clear()
        securePrefs.isPinEnabled.value = false
    }

    fun isPinSet(): Boolean {
        return securePrefs.isPinEnabled.value
    }

    class NoPinError : IllegalStateException("No pin code set")
}
