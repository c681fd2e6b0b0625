/*
 * Turns biometric prompt outcomes during enrollment into one-shot UI events. A negative-button
 * error emits cancelEvent, and a failed attempt emits failedEvent. On success, the public key is
 * read from the key store signature manager, then encoded and hashed. The current user is then
 * looked up, EnrollUserCallback runs, and SavePublicKeyFunction saves the key. Completion emits
 * finishEvent through EnrollFinishAction, while errors are only logged.
 */
package app.biometric2

import android.app.Application
import androidx.biometric.BiometricPrompt
import app.enroll.EnrollUserCallback
import app.livedata.single.SingleLiveEvent
import app.preferences.AppPreferences
import io.reactivex.Completable
import app.biometric.KeyEncoding
import app.rx.subscribe.subscribeBy
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.repository.biometric.BiometricRepository
import se.velrivik.pitch.repository.biometric.BiometricRepository.PublicKeyResult
import se.velrivik.pitch.repository.biometric.BiometricRepository.PublicKeyResult.KeyError
import se.velrivik.pitch.repository.biometric.BiometricRepository.PublicKeyResult.KeyFound
import se.velrivik.pitch.repository.biometric.SavePublicKeyFunction
import se.velrivik.pitch.utils.ComponentDelegatingApplication
import se.velrivik.pitch.utils.notify
import se.velrivik.pitch.utils.wrapClassName

class BiometricEnrollViewModel(
  app: Application
) : ComponentDelegatingApplication(app) {

  val repositoryLazy = lazy { AppPreferences.getInstance(app.applicationContext) }
  val cancelEvent = SingleLiveEvent<Unit>()
  val failedEvent = SingleLiveEvent<Unit>()
  val finishEvent = SingleLiveEvent<Unit>()
  val retryEvent = SingleLiveEvent<Unit>()

  val promptCallback = object : BiometricPrompt.AuthenticationCallback() {

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
      wrapClassName().delegatingSink.info("$errorCode :: $errString")
      // Only the negative button maps to an event; every other error code is only logged, so no
      // event fires.
      when (errorCode) {
        BiometricPrompt.ERROR_NEGATIVE_BUTTON -> cancelEvent.notify()
        else -> this@BiometricEnrollViewModel.wrapClassName().delegatingSink.info("Biometric error code: $errorCode")
      }
    }

    override fun onAuthenticationFailed() {
      wrapClassName().silentSink.info("Authentication failed for an unknown reason")
      failedEvent.notify()
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
      wrapClassName().silentSink.info("Authentication was successful")

      val repository = biometricRepository

      val keyManager = repository.keyStoreSignatureManager
      // An unsupported manager yields NotSupportedError without reading publicKey2.
      val publicKeyResult: PublicKeyResult = if (keyManager.isSupported) {
        try {
          KeyFound(keyManager.publicKey2)
        } catch (e: Throwable) {
          KeyError(e)
        }
      } else {
        KeyError(BiometricRepository.NotSupportedError())
      }
      val finishComplete: Completable = when (publicKeyResult) {
        is KeyError -> {
          repository.wrapClassName().delegatingSink.warn("Public key error", publicKeyResult.error)
          // A failed Completable skips the user lookup and goes straight to
          // FinishEnrollErrorHandler, so finishEvent never fires.
          Completable.error(publicKeyResult.error)
        }
        is KeyFound -> {
          repository.wrapClassName().silentSink.info("getPublicKey succeded")
          // The hash of the encoded key is passed to SavePublicKeyFunction together with the raw
          // key result.
          val encodedKey = KeyEncoding.hash(KeyEncoding.encodeKey(publicKeyResult.publicKey))
          // EnrollUserCallback runs on the emitted user before SavePublicKeyFunction maps that
          // user to the save Completable.
          CurrentUser.observeCurrentUser().doOnSuccess(EnrollUserCallback(repository))
            .flatMapCompletable(SavePublicKeyFunction(repository, publicKeyResult, encodedKey))
        }
      }
      // Nothing above runs until this subscription; errors go to the logging handler and
      // completion emits finishEvent.
      putDisposable(
        "finish_enroll",
        finishComplete.subscribeBy(
          FinishEnrollErrorHandler(
            this@BiometricEnrollViewModel
          ),
          EnrollFinishAction(
            this@BiometricEnrollViewModel
          )
        )
      )
    }
  }
}
