/*
 * Starts PIN verification for a submitted PIN. The view model's challengeSingle is flat-mapped
 * through a PinVerificationStep built from this PIN into a Completable, and its outcome goes to
 * two view-model handlers.
 */
package ui.auth.pin

import app.biometric.auth.PinCheckErrorHandler
import app.biometric.auth.PinVerificationStep
import app.biometric.auth.PinVerifiedHandler
import app.feed2.MappingFunction
import io.reactivex.internal.operators.single.SingleFlatMapCompletable
import app.rx.subscribe.subscribeBy
import se.velrivik.pitch.ui.fragment.auth.pin.AlternativeLoginFragment

/**
 * (String) -> Unit
 */
class AlternativeLoginPinSubmitted(private val fragment: AlternativeLoginFragment) : (String) -> Unit {

    override fun invoke(pin: String) {
        with(fragment.viewModel) {
            // The subscription is handed to putDisposable under the key "check_pin";
            // PinCheckErrorHandler is passed first and PinVerifiedHandler second.
            putDisposable("check_pin", SingleFlatMapCompletable(challengeSingle, MappingFunction(5, PinVerificationStep(this, pin)))
                    .subscribeBy(
                            PinCheckErrorHandler(this),
                            PinVerifiedHandler(this)))
        }
    }
}
