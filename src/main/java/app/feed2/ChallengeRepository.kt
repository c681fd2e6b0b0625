/*
 * Polls the server for a user authentication challenge while active, and verifies a signed
 * challenge. setActive(true) disposes any earlier poll and starts an interval that fetches a
 * challenge at once and then every four minutes, pushing each result into challengeSubject.
 * setActive(false) only disposes the poll. A failed fetch completes empty, so the subject receives
 * only successful challenges and the interval keeps running. verifyChallenge sends the encoded
 * signature with the challenge token as bearer auth; an error deletes the signing key, and success
 * clears active.
 */
package app.feed2

import api.PitchApi
import se.velrivik.pitch.model.CurrentUser
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import app.biometric.BiometricSigner
import app.preferences.SecurityPreferences
import se.velrivik.pitch.model.entities.request.VerifyChallengeRequest
import se.velrivik.pitch.model.entities.response.ChallengeWithToken
import java.util.concurrent.TimeUnit

class ChallengeRepository(
    val api: PitchApi,
    val userRepository: UserSessionRepository,
    val securePrefs: SecurityPreferences,
    val deviceRepository: FeedRepository,
    val keyStoreSignatureManager: BiometricSigner,

    ) {
    /**
     * A BehaviorSubject, so a new subscriber gets the latest challenge at once.
     */
    val challengeSubject = BehaviorSubject.create<ChallengeWithToken>()

    var pollSubscription: Disposable? = null

    @Volatile
    var active = false
        private set

    fun setActive(isActive: Boolean) {
        active = isActive
        // Disposing first keeps at most one poll running, even when setActive(true) is called
        // twice in a row.
        pollSubscription?.dispose()
        pollSubscription = if (isActive) {
            val privateSalt = securePrefs.pinPrivateSalt.value;

            // The first request fires at once, and then every four minutes.
            Observable.interval(
                0L, 4L,
                TimeUnit.MINUTES
            ).toFlowable(BackpressureStrategy.LATEST)
                .flatMapMaybe { api.getUserAuthChallenge(FeedRepository.deviceId(), securePrefs.userId.value.ifEmpty { CurrentUser.getCurrentUser()?.id.toString() }).toMaybe().onErrorComplete() }.subscribe(challengeSubject::onNext, { })
        } else null
    }

    fun verifyChallenge(
        signedChallenge: ByteArray,
        publicKeyHash:String,
        challenge: ChallengeWithToken
    ) = api.verifyUserChallenge(
        "Bearer " + challenge.token,
        VerifyChallengeRequest(
            app.biometric.KeyEncoding.encode(signedChallenge),
            FeedRepository.deviceId(),
            publicKeyHash,
            securePrefs.pinPrivateSalt.value
        )
    ).doOnError {
        keyStoreSignatureManager.deleteKey()
    }.doOnSuccess { active = false }
}
