package app.collectid

import com.google.gson.Gson
import se.velrivik.pitch.model.ForzaException
import se.velrivik.pitch.model.entities.collectid.CollectIdVerifyResponse
import se.velrivik.pitch.model.entities.response.collectid.CollectIdError
import se.velrivik.pitch.utils.getErrorMessage

class VerifyErrorHandler(
        private val viewModel: CollectIdViewModel
) : (Throwable) -> Unit{
    override fun invoke(p1: Throwable) {
        viewModel.verifyResult.postValue(
                CollectIdVerifyResponse.CollectIdVerificationError(
                        // A message that is no JSON error body (a network error's, or none) is shown in the app's words for the error
                        runCatching { Gson().fromJson(
                                (p1 as? ForzaException)?.body ?: p1.message,
                                CollectIdError::class.java
                        ) }.getOrNull() ?: CollectIdError(CollectIdError.Errors(viewModel.appContext.getErrorMessage(p1).toString()))
                )
        )
    }
}
