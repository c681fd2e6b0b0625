/*
 * Reacts to a loaded video: it starts loading the paywall product for paid content, then, for an
 * accessible video when the media-info flag is true, processes a payment with the user token and
 * video id, reporting back through BrivoLixKeyStateHandler.
 */
package app.ui.handlers

import app.payment.PaymentService
import se.velrivik.pitch.model.entities.response.Video
import se.velrivik.pitch.ui.fragment.BrivoLixVideoDetailsFragment

class StreamVideoAccessHandler(private val fragment: BrivoLixVideoDetailsFragment) : (Video?) -> Unit {

    override fun invoke(video: Video?) {
        // The product loads whenever a product id exists, even when the access check below fails.
        video?.paidContent?.let { paidContent ->
            paidContent.productId?.let { productId ->
                fragment.paywallViewModel.loadProduct(productId)
            }
        }
        if (video != null && video.canAccess()) {
            // Only exactly true proceeds; false or null skips payment.
            if (fragment.mediaInfoFlow.value.value == true) {
                val videoId = video.entryId
                // Uses the first component of the user-token value; a null value leaves token
                // null.
                val token = fragment.feedViewModel.value.userTokens.value?.first
                // Payment is only started when both the entry id and the token are present.
                if (videoId != null && token != null) {
                    PaymentService.instance
                        .processPayment(token, videoId, BrivoLixKeyStateHandler(fragment, videoId))
                }
            }
        }
    }

}
