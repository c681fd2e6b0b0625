package app.pin

import app.async.EmitterSource
import app.biometric.KeyDerivation
import app.listeners.ListenerDispatcher
import app.media.MediaEvent
import app.single.SingleTask
import com.google.android.gms.internal.cast.e0_2
import se.velrivik.pitch.repository.biometric.PinCodeRepository
import se.velrivik.pitch.utils.logFor
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.SecureRandom
import java.security.spec.ECGenParameterSpec

class PinCreationTask(val kind: Int, val pin: Any, val repository: Any) : ListenerDispatcher.Event<Any>, EmitterSource {
    // Creates an EC key pair, encrypts its private key with a key derived from the PIN and stores the result.
    override fun subscribe(emitter: SingleTask.Emitter) {
        val pinCode = pin as String
        val pinRepository = repository as PinCodeRepository
        val prefs = pinRepository.securePrefs
        try {
            val secureRandom = SecureRandom()
            // A fresh 64-byte salt is drawn for every PIN creation and stored next to the
            // ciphertext, so the same key can be derived again from the same PIN later.
            val salt = ByteArray(64)
            secureRandom.nextBytes(salt)

            // The derived key depends on both PIN and salt; the same PIN with a different salt
            // gives a different key.
            val key = KeyDerivation.deriveKey(pinCode.toCharArray(), salt)

            val geneC = ECGenParameterSpec("secp256r1")
            val gen = KeyPairGenerator.getInstance("EC")

            gen.initialize(geneC, SecureRandom())
            val keyPair: KeyPair = gen.generateKeyPair()

            // Only the encrypted form of the private key is written to preferences.
            val encryptedPriKey = pinRepository.aead.encrypt(keyPair.private.encoded, key.encoded)
            val strEncryptedPrivateKey = e0_2.O(encryptedPriKey)
            val strSalt = e0_2.O(salt)

            prefs.privateKey.value = e0_2.d0(keyPair.public)
            prefs.publicKey.value = e0_2.v(e0_2.d0(keyPair.public))
            prefs.encryptedPrivateKey.value = strEncryptedPrivateKey
            prefs.pinPrivateSalt.value = strSalt
            // PIN use is switched on only after all key material is stored; an exception before
            // this line leaves the flag untouched.
            prefs.pinEnabled().value = true
            emitter.emitSuccess(keyPair.public)
        } catch (t: Throwable) {
            logFor(pinRepository).errors.logError("Pin creation error", t)
            emitter.onError(t)
        }
    }

    override fun invoke(listener: Any) {
        // kind selects which listener event this instance delivers
        when (kind) {
            // Kind 0 resets. Other kinds deliver the media event first, then ask for a refresh.
            0 -> (listener as PlaybackListener).onReset()
            else -> {
                val eventInfo = pin as PlaybackListener.EventInfo
                val mediaEvent = repository as MediaEvent
                val playbackListener = listener as PlaybackListener
                playbackListener.onMediaEvent(eventInfo, mediaEvent)
                playbackListener.onRefresh()
            }
        }
    }
}
