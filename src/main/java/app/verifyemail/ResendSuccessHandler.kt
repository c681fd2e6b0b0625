package app.verifyemail

import api.ResendResponse

class ResendSuccessHandler(val viewModel:EmailVerificationViewModel) : (ResendResponse) -> Unit {
    override fun invoke(response: ResendResponse) {
       // The response body is ignored, and postValue allows off-main-thread calls.
       viewModel.resendSuccess.postValue(true)
    }
}
