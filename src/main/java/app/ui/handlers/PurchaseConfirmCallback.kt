/*
 * Called with a purchase confirmation, asks the fragment's PurchaseViewModel to verify it for the
 * currently loaded video, passing that video's type and id.
 */
package app.ui.handlers

import androidx.lifecycle.ViewModelProvider
import app.purchase.PurchaseViewModel
import se.velrivik.pitch.model.entities.request.ConfirmPurchaseRequest
import se.velrivik.pitch.ui.fragment.BrivoLixVideoDetailsFragment

class PurchaseConfirmCallback(private val fragment: BrivoLixVideoDetailsFragment) : (ConfirmPurchaseRequest) -> Unit {

    override fun invoke(payload: ConfirmPurchaseRequest) {
        // Nothing is verified when the video or its type is null.
        fragment.viewModel.videoLiveData.value?.let { video ->
            video.type?.let { videoType ->
                fragment.viewModel.videoLiveData.value?.let { confirmedVideo ->
                    ViewModelProvider(fragment)[PurchaseViewModel::class.java].verifyPurchase(videoType, confirmedVideo.id, payload)
                }
            }
        }
    }
}
