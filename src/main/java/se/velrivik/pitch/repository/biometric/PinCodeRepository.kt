package se.velrivik.pitch.repository.biometric

import app.preferences.SecurityPreferences
import session.ButtonBindingBase
import wh.a_2

class PinCodeRepository(
    val alternativeAuthRepository: ButtonBindingBase,
    val aead: a_2,
    val securePrefs: SecurityPreferences
) {

    /**
     * Removes all stored PIN key material and turns the flag off.
     */
    fun clearPin() {
        securePrefs.publicKey.clear()
        securePrefs.pinKeyHash.clear()
        securePrefs.encryptedPrivateKey.clear()
        securePrefs.pinPrivateSalt.clear()
        securePrefs.pinEnabled.value = false
    }

    /**
     * Reads only the flag and does not check that key material exists.
     */
    fun isPinSet(): Boolean {
        return securePrefs.pinEnabled.value
    }

    class NoPinError : IllegalStateException("No pin code set")
}
