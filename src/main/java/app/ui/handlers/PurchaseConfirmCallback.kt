package app.ui.handlers

import se.velrivik.pitch.model.entities.request.ConfirmPurchaseRequest
import se.velrivik.pitch.ui.fragment.BrivoLixVideoDetailsFragment

class PurchaseConfirmCallback(private val fragment: BrivoLixVideoDetailsFragment) : (ConfirmPurchaseRequest) -> Unit {

    override fun invoke(payload: ConfirmPurchaseRequest) {
        // If either the video or its type is null, the payload is dropped without confirming.
        fragment.streamViewModel.video.value?.let { video ->
            video.type?.let { videoType ->
                fragment.streamViewModel.video.value?.let { confirmedVideo ->
                    fragment.paywallViewModel.confirmPurchase(videoType, confirmedVideo.id, payload)
                }
            }
        }
    }
}
