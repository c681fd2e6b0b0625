/*
 * Signs a challenge with the signature unlocked by the biometric prompt and sends it for
 * verification, as the mapper that authCallback feeds one challenge to.
 */
package app.biometric.auth

import androidx.biometric.BiometricPrompt
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function
import se.velrivik.pitch.model.entities.response.ChallengeWithToken
import se.velrivik.pitch.repository.biometric.BiometricRepository

internal class BiometricSignStep(private val viewModel: BiometricAuthViewModel,
                                 private val cryptoObject: BiometricPrompt.CryptoObject) : Function<ChallengeWithToken, CompletableSource> {

    override fun apply(token: ChallengeWithToken): CompletableSource {
        val biometricRepository = viewModel.biometricRepository
        val signatureManager = biometricRepository.keyStoreSignatureManager
        val repository = biometricRepository.alternativeAuthRepository

        // A missing signature or an unsupported signer ends the flow with an error, which the
        // subscriber's error handler receives.
        return if (signatureManager.isSupported) {
            cryptoObject.signature?.let { signature ->
                // The challenge is signed together with the stored salt
                val biometricChallenge = token.challenge + biometricRepository.securePrefs.biometricChallengeSalt.value
                val signedChallenge = signatureManager.sign(signature, biometricChallenge.toByteArray())
                val kid = biometricRepository.securePrefs.biometricKeyHash.value

                // The verify response is dropped, so only completion or error reaches the
                // subscriber. The key hash is sent with the signed challenge as kid.
                repository.verifyChallenge(signedChallenge, kid, token).ignoreElement()
            } ?: Completable.error(IllegalStateException("Signature is null"))
        } else {
            Completable.error(BiometricRepository.NotSupportedError())
        }
    }
}
