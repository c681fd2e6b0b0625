/*
 * Starts loading purchase details for a video's paid product.
 */
package app.ui.handlers

import se.velrivik.pitch.model.entities.response.Video
import se.velrivik.pitch.ui.fragment.VideoDetailsFragment

class VideoPurchaseHandler(private val fragment: VideoDetailsFragment) : (Video?) -> Unit {
    override fun invoke(video: Video?) {
        // A null video or one without a paid product id ends the call without loading anything.
        video ?: return

        val sku = video.paidContent?.productId ?: return

        fragment.castViewModel.loadSkuDetails(sku)
    }
}
