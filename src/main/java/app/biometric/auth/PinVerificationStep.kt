package app.biometric.auth

import pincode.VerifyChallengeFunction
import pincode.VerifyPinCallable
import se.velrivik.pitch.model.entities.response.ChallengeWithToken

/**
 * Maps a challenge to a check of the given pin against it, using the view model's pin code
 * repository.
 */
internal class PinVerificationStep(private val viewModel: BiometricAuthViewModel,
                                   private val pin: String) : Function1<ChallengeWithToken, bw.u<Any>> {

    override fun invoke(token: ChallengeWithToken): bw.u<Any> {
        val repository = viewModel.pinCodeRepository

        // Checks the pin first, then verifies the challenge
        return pw.l_2(pw.b_2(VerifyPinCallable(repository, pin, token)),
                VerifyChallengeFunction(repository, token))
    }
}
