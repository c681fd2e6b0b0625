/*
 * Decides whether biometric sign-in can be used and whether it is switched on, and turns it off
 * again. isBiometricEnabled needs hasPublicKey, which first needs canUseBiometrics, so every check
 * starts with signer support and device capability. The stored flag in SecurityPreferences counts
 * only when those checks pass. The nested result types carry key lookups and prompt outcomes for
 * callers such as SavePublicKeyFunction.
 */
package se.velrivik.pitch.repository.biometric

import android.content.Context
import android.hardware.biometrics.BiometricManager
import android.os.Build
import androidx.biometric.BiometricPrompt
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import app.biometric.BiometricSigner
import app.preferences.SecurityPreferences
import java.security.PublicKey
import se.velrivik.pitch.utils.wrapClassName
import app.feed2.ChallengeRepository
import app.feed2.UserSessionRepository

class BiometricRepository(
    val keyStoreSignatureManager: BiometricSigner,
    val alternativeAuthRepository: ChallengeRepository,
    val securePrefs: SecurityPreferences,
    val context: Context,
    userRepository: UserSessionRepository
) {

    fun canUseBiometrics(): Boolean {
        if (!keyStoreSignatureManager.isSupported) {
            return false
        }

        // From Q onward the platform reports status directly; below Q the fingerprint checks are
        // mapped onto the same error constants, so both branches are judged by the single
        // comparison with 0 below.
        val canUseResult = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            context.getSystemService(BiometricManager::class.java)!!.canAuthenticate()
        } else {
            FingerprintManagerCompat.from(context).run {
                if (!isHardwareDetected) {
                    BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE
                } else if (!hasEnrolledFingerprints()) {
                    BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED
                } else {
                    0
                }
            }
        }

        return canUseResult == 0
    }

    fun isBiometricEnabled(): Boolean {
        return hasPublicKey() && securePrefs.biometricEnabled.value
    }

    fun hasPublicKey(): Boolean {
        if (!canUseBiometrics())
            return false
        // The key's value is not used; any exception while reading it is logged and turns the
        // answer into false.
        return runCatching {
            keyStoreSignatureManager.publicKey2
            true
        }.onFailure {
            this.wrapClassName().silentSink.logError("getPublicKey error", it)
        }.getOrDefault(false)
    }


    /**
     * The salt, key hash and flag are cleared before the signer's key is deleted, so afterwards
     * isBiometricEnabled returns false by the flag alone.
     */
    fun disable() {
        securePrefs.biometricChallengeSalt.clear()
        securePrefs.biometricKeyHash.clear()
        securePrefs.biometricEnabled.value = false
        keyStoreSignatureManager.deleteKey()
    }

    /**
     * Callers are expected to hand only KeyFound to SavePublicKeyFunction, which casts to it.
     */
    sealed class PublicKeyResult {
        class KeyFound(val publicKey: PublicKey) : PublicKeyResult()
        class KeyError(val error: Throwable? = null) : PublicKeyResult()
    }

    abstract class BiometricResult {
        class SucceededResult(
            val prompt: BiometricPrompt.CryptoObject?
        ) : BiometricResult()

        class FailedResult(
            val error: Throwable? = null
        ) : BiometricResult()
    }

    class NotSupportedError : IllegalStateException("Biometrics not supported")
}
