package ui.auth.pin

import app.biometric.auth.ChangeEnterNewHandler
import app.biometric.auth.CreatePinViewModel.Step
import app.biometric.auth.InitialStateResetHandler
import app.biometric.auth.PinCreateErrorHandler
import app.biometric.auth.PinCreateFailedNotifier
import app.feed2.LambdaAdapter
import app.pin.PinCreationTask
import app.pinrepository.CheckOldPinTask
import app.pinrepository.SetPinFlatMapper
import app.pinrepository.SetPinResponseMapper
import app.rx.single.SingleFlatMap
import app.rx.single.SingleFromCallable
import app.rx.single.SingleMap
import app.rx.subscribe.subscribeBy
import app.sync2.ResponseMapFunction
import com.google.android.gms.internal.cast.e0_2
import java.security.SecureRandom
import se.velrivik.pitch.model.entities.response.ChallengeWithToken
import se.velrivik.pitch.ui.fragment.auth.pin.CreatePinFragment
import se.velrivik.pitch.utils.notify

/**
 * Handles a fully entered PIN according to the view model's current step.
 */
class CreatePinEntered(private val fragment: CreatePinFragment) : (String) -> Unit {

    override fun invoke(enteredPin: String) {
        with(fragment.viewModel) {
            // state must already hold a step; a null value throws here.
            when (state.value!!) {
                Step.CREATE,
                Step.CHANGE_ENTER_NEW -> {
                    // The first entry is only held in mPin until it is repeated.
                    mPin = enteredPin
                    state.onNext(Step.REPEAT)
                }

                Step.REPEAT -> {
                    // Only a matching repeat saves the PIN. A mismatch raises invalidPinEvent,
                    // returns to initialState and clears mPin, so the next attempt starts from
                    // scratch.
                    if (mPin != enteredPin) {
                        invalidPinEvent.notify()
                        state.onNext(initialState)
                        mPin = ""
                    } else {

                        // Save pin code
                        putDisposable("set_pin", SingleMap(
                                SingleFlatMap(
                                        SingleFromCallable(PinCreationTask(2, enteredPin, pinRepository)),
                                        LambdaAdapter(9, SetPinFlatMapper(pinRepository))),
                                ResponseMapFunction(SetPinResponseMapper(pinRepository), 8))
                                .subscribeBy(
                                        PinCreateErrorHandler(this),
                                        PinCreateFailedNotifier(this))
                        )
                    }
                }

                Step.CHANGE_ENTER_OLD -> {

                    // Create a random challenge
                    val random = SecureRandom()
                    // 64 bytes from SecureRandom give a fresh, unpredictable challenge on every
                    // attempt.
                    val challengeBytes = ByteArray(64)
                    random.nextBytes(challengeBytes)
                    // The token is left empty, and the bytes pass through e0_2.O before being
                    // wrapped. The old PIN is then checked against this challenge under the key
                    // "check_old".
                    val originalChallenge = ChallengeWithToken(e0_2.O(challengeBytes), "")

                    // Check the old pin code
                    putDisposable("check_old", SingleFromCallable(CheckOldPinTask(pinRepository, enteredPin, originalChallenge))
                            .subscribeBy(
                                    InitialStateResetHandler(this),
                                    ChangeEnterNewHandler(this)))
                }

                else -> {}
            }
        }
    }
}
