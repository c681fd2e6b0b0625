/*
 * Passes each received FeedDetails straight to the video details view model through
 * updateVideoDetails.
 */
package app.ui.handlers

import se.velrivik.pitch.model.entities.response.content.FeedDetails
import se.velrivik.pitch.ui.fragment.VideoDetailsFragment

class VideoDetailsUpdateHandler(private val fragment: VideoDetailsFragment) :(FeedDetails) -> Unit {
    override fun invoke(feed: FeedDetails) {
        fragment.viewModel.updateVideoDetails(feed)
    }
}
