/*
 * Forwards a confirmed purchase request, with the current video's type and id, to
 * castViewModel.verifyPurchase; nothing is sent while no video or no type is loaded.
 */
package app.ui.handlers

import se.velrivik.pitch.model.entities.request.ConfirmPurchaseRequest
import se.velrivik.pitch.ui.fragment.VideoDetailsFragment

class VideoPurchaseListener(private val fragment: VideoDetailsFragment) : (ConfirmPurchaseRequest) -> Unit {
    override fun invoke(request: ConfirmPurchaseRequest) {
        val type = fragment.viewModel.videoLiveData.value?.type
        if (type != null) {
            fragment.viewModel.videoLiveData.value?.let { video ->
                fragment.castViewModel.verifyPurchase(type, video.id, request)
            }
        }
    }
}
