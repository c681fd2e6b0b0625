package seriesmodel

import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.utils.wrapClassName

/** A failed like of a series video is only logged; the item keeps its state. */
class LikeErrorHandler(private val viewModel: SingleSeriesViewModel, private val feed: Feed) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        viewModel.wrapClassName().silentSink.log("Toggle ${feed.type.strId} ${feed.id} like failed: $t")
    }
}
