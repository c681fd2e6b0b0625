package app.collectid

import com.google.gson.Gson
import se.velrivik.pitch.model.ForzaException
import se.velrivik.pitch.model.entities.collectid.CollectIdVerifyResponse
import se.velrivik.pitch.model.entities.response.collectid.CollectIdError

class VerifyErrorHandler(
        private val viewModel: CollectIdViewModel
) : (Throwable) -> Unit{
    override fun invoke(p1: Throwable) {
        viewModel.verifyResult.postValue(
                CollectIdVerifyResponse.CollectIdVerificationError(
                        Gson().fromJson(
                                (p1 as? ForzaException)?.body ?: p1.message,
                                CollectIdError::class.java
                        )
                )
        )
    }
}
