/*
 * Drives biometric sign-in: authenticate builds a signature-backed CryptoObject and shows the
 * prompt, and authCallback turns the prompt's outcome into one-shot events for the screen.
 * Challenges that pass through uiState are copied into challengeRelay. A successful prompt takes
 * one challenge from the relay, signs it with BiometricSignStep and verifies it, then reports
 * through FinishAuthErrorHandler or PinSuccessNotifier. The pinCheckFailed and pinUnprocessable
 * events are fired by the PIN check handlers. The repository is marked active when the view model
 * is created, and its poll subscription is disposed in onCleared.
 */
package app.biometric.auth

import android.app.Application
import androidx.biometric.BiometricPrompt
import app.livedata.single.SingleLiveEvent
import app.rx.subscribe.subscribeBy
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import se.velrivik.pitch.model.entities.response.ChallengeWithToken
import se.velrivik.pitch.repository.biometric.BiometricRepository
import se.velrivik.pitch.utils.ComponentDelegatingApplication
import se.velrivik.pitch.utils.createWithOptionalOwner
import se.velrivik.pitch.utils.notify
import se.velrivik.pitch.utils.wrapClassName

class BiometricAuthViewModel(app: Application) : ComponentDelegatingApplication(app) {

    /**
     * Read once, on first use, and cached for the life of the view model, like canUseBiometrics
     * below.
     */
    private val pinRepository by lazy { biometricRepository.isBiometricEnabled() }

    private val canUseBiometrics by lazy { biometricRepository.canUseBiometrics() }

    /** The fingerprint login is offered only where it is enabled and the device can use it. */
    val pinMigrationNeeded: Boolean
        get() = pinRepository && canUseBiometrics

    val cancelEvent = SingleLiveEvent<Unit>()
    val failEvent = SingleLiveEvent<Unit>()
    val pinSuccess = SingleLiveEvent<Unit>()
    val pinCheckFailed = SingleLiveEvent<Unit>()
    val pinUnprocessable = SingleLiveEvent<Unit>()

    /**
     * Holds the latest challenge and replays it to each new subscriber, so the take(1) after a
     * successful prompt gets it even if it arrived earlier.
     */
    private val challengeRelay = BehaviorSubject.create<ChallengeWithToken>()

    // Every challenge from the repository is also kept in the relay
    val uiState = matchRepository.challengeSubject.doOnNext { challengeRelay.onNext(it) }
            .createWithOptionalOwner()

    // The current challenge if one is known, otherwise the next one to arrive
    val challengeSingle: Single<ChallengeWithToken> = challengeRelay.value?.let { Single.just(it) }
            ?: challengeRelay.take(1L).singleOrError()

    init {
        matchRepository.setActive(isActive = true)
    }

    /**
     * The poll subscription is kept on the shared repository, so it is disposed and its reference
     * cleared here before the normal cleanup.
     */
    public override fun onCleared() {
        matchRepository.pollSubscription?.dispose()
        matchRepository.pollSubscription = null
        super.onCleared()
    }

    /**
     * The prompt is shown only if a CryptoObject can be built. An unsupported signer, or a throw
     * while creating it, is logged and reported as failEvent instead.
     */
    fun authenticate(biometricPrompt: BiometricPrompt, promptInfo: BiometricPrompt.PromptInfo) {
        val cryptoObjectResult = with(biometricRepository.keyStoreSignatureManager) {
            if (isSupported) {
                try {
                    BiometricRepository.BiometricResult.SucceededResult(BiometricPrompt.CryptoObject(signature))
                } catch (error: Throwable) {
                    BiometricRepository.BiometricResult.FailedResult(error)
                }
            } else {
                BiometricRepository.BiometricResult.FailedResult(BiometricRepository.NotSupportedError())
            }
        }

        when (cryptoObjectResult) {
            is BiometricRepository.BiometricResult.SucceededResult -> biometricPrompt.authenticate(promptInfo, cryptoObjectResult.prompt!!)
            is BiometricRepository.BiometricResult.FailedResult -> {
                wrapClassName().e("CryptoObjectError: ${cryptoObjectResult.error}")
                failEvent.notify()
            }
        }
    }

    val authCallback = object : BiometricPrompt.AuthenticationCallback() {
        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            wrapClassName().e("$errorCode :: $errString")

            // A cancelled prompt and the negative button count as cancel, anything else as failure
            when (errorCode) {
                // These codes are also logged above, like every other error.
                BiometricPrompt.ERROR_CANCELED,
                BiometricPrompt.ERROR_USER_CANCELED,
                BiometricPrompt.ERROR_NEGATIVE_BUTTON -> cancelEvent.notify()
                else -> failEvent.notify()
            }
        }

        override fun onAuthenticationFailed() {
            wrapClassName().d("Authentication failed for an unknown reason")
            failEvent.notify()
        }

        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            wrapClassName().d("Authentication was successful")

            // A result without a CryptoObject leads to nothing further, so neither a success event
            // nor a fail event is sent.
            result.cryptoObject?.let {
                // Stored under a fixed key. If no challenge has arrived yet, signing waits for the
                // next one.
                putDisposable("finish_biometric_auth", challengeRelay.take(1L)
                        .flatMapCompletable(BiometricSignStep(this@BiometricAuthViewModel, it))
                        .subscribeBy(
                                FinishAuthErrorHandler(this@BiometricAuthViewModel),
                                PinSuccessNotifier(this@BiometricAuthViewModel)
                        ))
            }
        }
    }
}
