/*
 * Turns a public key into the backend's save-public-key call, for use as an RxJava flatMap step.
 * The request carries the encoded key and a hash of that same encoding.
 */
package app.pinrepository

import app.biometric.KeyEncoding
import io.reactivex.Single
import io.reactivex.functions.Function
import se.velrivik.pitch.model.entities.request.SavePublicKeyRequest
import se.velrivik.pitch.model.entities.response.SavePublicKeyResult
import se.velrivik.pitch.repository.biometric.PinCodeRepository
import java.security.PublicKey

/** Sends the new PIN key's public half, and its hash, to the backend. */
class SetPinFlatMapper(private val repository: PinCodeRepository) : Function<PublicKey, Single<SavePublicKeyResult>> {
    override fun apply(publicKey: PublicKey): Single<SavePublicKeyResult> {
        // The key is encoded once, so the hash is taken over the exact value that is sent.
        val encoded = KeyEncoding.encodeKey(publicKey)
        return repository.alternativeAuthRepository.api.savePublicKey(
            SavePublicKeyRequest(KeyEncoding.hash(encoded), encoded)
        )
    }
}
