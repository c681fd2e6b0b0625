/*
 * On a successful verification, wraps the returned CollectId in a CollectIdVerified result and
 * posts it to the view model's verifyResult.
 */
package app.collectid

import se.velrivik.pitch.model.entities.collectid.CollectIdVerifyResponse
import se.velrivik.pitch.model.entities.response.collectid.CollectId

class VerifiedResponseHandler(
        private val viewModel: CollectIdViewModel
) : (CollectId) -> Unit {
    override fun invoke(p1: CollectId) {
        viewModel.verifyResult.postValue(CollectIdVerifyResponse.CollectIdVerified(p1))

    }
}
