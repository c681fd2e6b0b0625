/*
 * Advances the create or change PIN flow each time a full PIN is entered, based on the view
 * model's current Step. CREATE and CHANGE_ENTER_NEW store the PIN and move to REPEAT. REPEAT
 * either rejects a mismatch and resets, or saves the PIN through a chain of repository tasks.
 * CHANGE_ENTER_OLD checks the old PIN against a new random challenge, and each async job is
 * registered with putDisposable under its own key.
 */
package ui.auth.pin

import app.biometric.auth.ChangeEnterNewHandler
import app.biometric.auth.CreatePinViewModel.Step
import app.biometric.auth.InitialStateResetHandler
import app.biometric.auth.PinCreateErrorHandler
import app.biometric.auth.PinCreateFailedNotifier
import app.pin.PinCreationTask
import app.pinrepository.CheckOldPinTask
import app.pinrepository.SetPinFlatMapper
import app.pinrepository.SetPinResponseMapper
import app.rx.subscribe.subscribeBy
import io.reactivex.Single
import app.biometric.KeyEncoding
import java.security.SecureRandom
import se.velrivik.pitch.model.entities.response.ChallengeWithToken
import se.velrivik.pitch.ui.fragment.auth.pin.CreatePinFragment
import se.velrivik.pitch.utils.notify

class CreatePinEntered(private val fragment: CreatePinFragment) : (String) -> Unit {

    override fun invoke(enteredPin: String) {
        with(fragment.viewModel) {
            // state.value!! throws if the state has no value yet, so a Step must already be set
            // before any PIN arrives.
            when (state.value!!) {
                Step.CREATE,
                Step.CHANGE_ENTER_NEW -> {
                    // The first entry is kept in mPin until the REPEAT step compares against it.
                    mPin = enteredPin
                    state.onNext(Step.REPEAT)
                }

                Step.REPEAT -> {
                    // Example: 1234 then 1243 is a mismatch; the invalid-PIN event fires, state
                    // returns to initialState and mPin is cleared.
                    if (mPin != enteredPin) {
                        invalidPinEvent.notify()
                        state.onNext(initialState)
                        mPin = ""
                    } else {

                        // Save pin code
                        putDisposable("set_pin", Single.create(PinCreationTask(2, enteredPin, pinRepository))
                                .flatMap(SetPinFlatMapper(pinRepository))
                                .flatMapCompletable(SetPinResponseMapper(pinRepository))
                                .subscribeBy(
                                        PinCreateErrorHandler(this),
                                        PinCreateFailedNotifier(this))
                        )
                    }
                }

                // The entered PIN is the old one here; it is only checked, and nothing is saved in
                // this step.
                Step.CHANGE_ENTER_OLD -> {

                    // Create a random challenge
                    val random = SecureRandom()
                    // A new 64-byte challenge is filled from SecureRandom on each old-PIN check.
                    val challengeBytes = ByteArray(64)
                    random.nextBytes(challengeBytes)
                    // The token is left empty, and the bytes are Base64-encoded before being
                    // wrapped. The old PIN is then checked against this challenge under the key
                    // "check_old".
                    val originalChallenge = ChallengeWithToken(KeyEncoding.encode(challengeBytes), "")

                    // Check the old pin code
                    putDisposable("check_old", Single.create(CheckOldPinTask(pinRepository, enteredPin, originalChallenge))
                            .subscribeBy(
                                    InitialStateResetHandler(this),
                                    ChangeEnterNewHandler(this)))
                }

                else -> {}
            }
        }
    }
}
