package app.pinrepository

import android.util.Base64
import app.biometric.KeyDerivation
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import se.velrivik.pitch.model.entities.response.ChallengeWithToken
import se.velrivik.pitch.repository.biometric.PinCodeRepository
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.PKCS8EncodedKeySpec

/**
 * Checks a PIN by opening the stored private key with it and signing the challenge. The key was
 * sealed with the PIN-derived key as associated data, so a wrong PIN fails to open it and the
 * Single fails; with no PIN set it fails with NoPinError.
 */
class CheckOldPinTask(
    private val repository: PinCodeRepository,
    private val pin: String,
    private val challenge: ChallengeWithToken
) : SingleOnSubscribe<ByteArray> {

    override fun subscribe(emitter: SingleEmitter<ByteArray>) {
        try {
            if (!repository.isPinSet()) throw PinCodeRepository.NoPinError()
            val prefs = repository.securePrefs
            val salt = Base64.decode(prefs.pinPrivateSalt.value, Base64.NO_WRAP)
            val key = KeyDerivation.deriveKey(pin.toCharArray(), salt)
            val sealed = Base64.decode(prefs.encryptedPrivateKey.value, Base64.NO_WRAP)
            val privateKey = KeyFactory.getInstance("EC")
                .generatePrivate(PKCS8EncodedKeySpec(repository.aead.decrypt(sealed, key.encoded)))
            val signature = Signature.getInstance("SHA256withECDSA")
            signature.initSign(privateKey)
            signature.update((challenge.challenge + prefs.pinChallengeSalt.value).toByteArray())
            emitter.onSuccess(signature.sign())
        } catch (t: Throwable) {
            emitter.onError(t)
        }
    }
}
