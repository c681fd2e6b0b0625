/*
 * Maps a verification error to a ResultFailure and posts it to errorEvent.
 */
package app.verifyemail

import java.net.SocketTimeoutException
import java.net.UnknownHostException
import se.velrivik.pitch.model.ForzaException
import app.share.ResultFailure

class VerifyErrorHandler(private val viewModel: EmailVerificationViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.errorEvent.postValue(
            if (error is ForzaException) {
                if (error.statusCode == 404) ResultFailure.ParseFailure(error)
                else if (error.errorCode() == "sign_in_required") ResultFailure.ExceptionFailure(error)
                else ResultFailure.GenericFailure(error.localizedMessage, error)
            } else if (error is SocketTimeoutException || error is UnknownHostException) ResultFailure.IoFailure(error)
            else ResultFailure.GenericFailure(error.localizedMessage, error)
        )
    }
}
