package pincode

import app.feed2.AuthTokenMapper
import io.reactivex.CompletableSource
import io.reactivex.functions.Function
import se.velrivik.pitch.model.entities.response.ChallengeWithToken
import se.velrivik.pitch.repository.biometric.PinCodeRepository

/**
 * Sends the challenge signed with the PIN's key to the backend, under the PIN key's hash; the tokens it answers
 * with sign the PIN's user in (kept as a phone login's are, AuthTokenMapper).
 */
class VerifyChallengeFunction(
    private val repository: PinCodeRepository,
    private val challenge: ChallengeWithToken
) : Function<ByteArray, CompletableSource> {
    override fun apply(signedChallenge: ByteArray): CompletableSource =
        repository.alternativeAuthRepository
            .verifyChallenge(signedChallenge, repository.securePrefs.pinKeyHash.value, challenge)
            .flatMapCompletable { AuthTokenMapper(repository.alternativeAuthRepository)(it) as io.reactivex.Completable }
}
