/*
 * Turns a challenge into a Completable that checks the entered PIN through the PIN repository and
 * then verifies that challenge.
 */
package app.biometric.auth

import pincode.VerifyChallengeFunction
import app.pinrepository.CheckOldPinTask
import io.reactivex.Completable
import se.velrivik.pitch.model.entities.response.ChallengeWithToken

internal class PinVerificationStep(private val viewModel: BiometricAuthViewModel,
                                   private val pin: String) : Function1<ChallengeWithToken, Completable> {

    override fun invoke(token: ChallengeWithToken): Completable {
        val repository = viewModel.pinCodeRepository

        // Checks the pin first, then verifies the challenge
        return io.reactivex.internal.operators.single.SingleFlatMapCompletable(io.reactivex.internal.operators.single.SingleCreate(CheckOldPinTask(repository, pin, token)),
                VerifyChallengeFunction(repository, token))
    }
}
