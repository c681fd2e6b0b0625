package auth

import io.reactivex.functions.Consumer
import se.velrivik.pitch.model.entities.response.SavePublicKeyResult
import se.velrivik.pitch.repository.biometric.BiometricRepository

/**
 * Once the backend holds the biometric key, its hash is kept as the key id that signed challenges
 * are sent with, and biometric login is switched on.
 */
class TurboBiometricEnrolled(
    private val repository: BiometricRepository,
    private val keyHash: String
) : Consumer<SavePublicKeyResult> {
    override fun accept(result: SavePublicKeyResult) {
        repository.securePrefs.biometricKeyHash.value = keyHash
        repository.securePrefs.biometricEnabled.value = true
    }
}
