/*
 * Error callback for toggling a like: it logs the feed's type id, the feed id and the error to the
 * silent sink, and leaves the like state unchanged.
 */
package app.match

import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.utils.wrapClassName

class ToggleLikeErrorHandler(
    private val feed: Feed,
    private val owner: FeedViewModel
) : (Throwable) -> Unit {

    override fun invoke(t: Throwable) {
        owner.wrapClassName().silentSink.log("Toggle ${feed.type.strId} ${feed.id} like failed: $t")
    }
}
