/*
 * Sets up PIN protection. A random salt and the PIN derive a key, a fresh EC key pair is
 * generated, and the private key is encrypted with that derived key. The public key, a hash of its
 * encoding, the encrypted private key and the salt are then saved to the repository's secure
 * preferences, and the PIN is flagged as enabled. The subscriber receives the public key, and any
 * throwable is logged and passed on as the error.
 */
package app.pin

import app.biometric.KeyDerivation
import app.biometric.KeyEncoding
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import se.velrivik.pitch.repository.biometric.PinCodeRepository
import se.velrivik.pitch.utils.wrapClassName
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.PublicKey
import java.security.SecureRandom
import java.security.spec.ECGenParameterSpec

class PinCreationTask(val kind: Int, val pin: Any, val repository: Any) : SingleOnSubscribe<PublicKey> {
    // Creates an EC key pair, encrypts its private key with a key derived from the PIN and stores the result.
    override fun subscribe(emitter: SingleEmitter<PublicKey>) {
        val pinCode = pin as String
        val pinRepository = repository as PinCodeRepository
        val prefs = pinRepository.securePrefs
        try {
            val secureRandom = SecureRandom()
            // A new 64-byte salt on each call means the same PIN yields a different derived key
            // each time; the salt is stored below next to the ciphertext.
            val salt = ByteArray(64)
            secureRandom.nextBytes(salt)

            val key = KeyDerivation.deriveKey(pinCode.toCharArray(), salt)

            // Uses the secp256r1 curve, and the generator gets its own SecureRandom instance.
            val geneC = ECGenParameterSpec("secp256r1")
            val gen = KeyPairGenerator.getInstance("EC")

            gen.initialize(geneC, SecureRandom())
            val keyPair: KeyPair = gen.generateKeyPair()

            // The private key's encoded bytes are encrypted with the derived key's raw bytes
            // through the repository's aead; the plain private key is not written to preferences.
            val encryptedPriKey = pinRepository.aead.encrypt(keyPair.private.encoded, key.encoded)
            val strEncryptedPrivateKey = KeyEncoding.encode(encryptedPriKey)
            val strSalt = KeyEncoding.encode(salt)

            // Nothing is written until every crypto step has succeeded, so an exception before
            // this line leaves the preferences unchanged.
            prefs.publicKey.value = KeyEncoding.encodeKey(keyPair.public)
            prefs.pinKeyHash.value = KeyEncoding.hash(KeyEncoding.encodeKey(keyPair.public))
            prefs.encryptedPrivateKey.value = strEncryptedPrivateKey
            prefs.pinPrivateSalt.value = strSalt
            prefs.isPinEnabled.value = true
            emitter.onSuccess(keyPair.public)
        } catch (t: Throwable) {
            // The throwable is logged and then handed to the emitter, so the subscriber sees the
            // original error.
            pinRepository.wrapClassName().errors.logError("Pin creation error", t)
            emitter.onError(t)
        }
    }
}
