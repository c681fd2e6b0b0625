/*
 * Acts as an RxJava mapping step that turns a User into a Completable uploading the enrolled
 * public key; the User value itself is not used. The request holds the encoded key and its hash.
 * After a successful upload, TurboBiometricEnrolled runs with the repository and title, and the
 * response is then dropped.
 */
package se.velrivik.pitch.repository.biometric

import auth.TurboBiometricEnrolled
import app.biometric.KeyEncoding
import io.reactivex.CompletableSource
import io.reactivex.functions.Function
import se.velrivik.pitch.model.entities.request.SavePublicKeyRequest
import se.velrivik.pitch.model.entities.response.User

internal class SavePublicKeyFunction(
        private val repository: BiometricRepository,
        private val result: BiometricRepository.PublicKeyResult,
        private val title: String,
    ) :
        Function<User, CompletableSource> {
        override fun apply(user: User): CompletableSource {
            // The constructor's result must be KeyFound; a KeyError makes this cast throw
            // ClassCastException when apply runs.
            val publicKey = (result as BiometricRepository.PublicKeyResult.KeyFound).publicKey
            // The request carries the encoded key and its hash.
            return repository.alternativeAuthRepository.api.savePublicKey(
                        SavePublicKeyRequest(
                            KeyEncoding.hash(KeyEncoding.encodeKey(publicKey)),
                            KeyEncoding.encodeKey(publicKey)
                        )
                    ).doOnSuccess(TurboBiometricEnrolled(repository, title)).ignoreElement()
        }

    }
