/*
 * Passes each FeedDetails it receives to updateVideoDetails on the video details screen's view
 * model.
 */
package app.ui.handlers

import se.velrivik.pitch.model.entities.response.content.FeedDetails
import se.velrivik.pitch.ui.fragment.BrivoLixVideoDetailsFragment

class StreamVideoDetailsHandler(private val fragment: BrivoLixVideoDetailsFragment) : Function1<FeedDetails, Unit> {
    override fun invoke(details: FeedDetails) {
        fragment.viewModel.updateVideoDetails(details)
    }
}
