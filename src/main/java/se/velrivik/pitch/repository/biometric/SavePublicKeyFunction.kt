package se.velrivik.pitch.repository.biometric

import auth.TurboBiometricEnrolled
import app.biometric.KeyEncoding
import kw.j_2
import app.rx.single.i_2
import se.velrivik.pitch.model.entities.request.SavePublicKeyRequest
import se.velrivik.pitch.model.entities.response.User

internal class SavePublicKeyFunction(
        private val repository: BiometricRepository,
        private val result: BiometricRepository.PublicKeyResult,
        private val title: String,
    ) :
        Function1<User, Any> {
        /**
         * The result must be KeyFound. Any other PublicKeyResult throws ClassCastException here.
         */
        override fun invoke(user: User): Any {
            val publicKey = (result as BiometricRepository.PublicKeyResult.KeyFound).publicKey
            // The request carries the key passed through e0_2.d0 twice, once further wrapped by
            // e0_2.v.
            return j_2(
                i_2(
                    repository.alternativeAuthRepository.api.changePublicKey(
                        SavePublicKeyRequest(
                            KeyEncoding.hash(KeyEncoding.encodeKey(publicKey)),
                            KeyEncoding.encodeKey(publicKey)
                        )
                    ),
                    TurboBiometricEnrolled(repository, title)
                )
            )
        }

    }
