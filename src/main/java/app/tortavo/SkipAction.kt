package app.tortavo

import app.feed.model.LocalLike
import io.reactivex.functions.Consumer
import se.velrivik.pitch.model.entities.response.Feed

/** Puts the like state a toggle answered onto the feed item, so its like button follows. */
class SkipAction(private val feed: Feed) : Consumer<LocalLike> {
    override fun accept(like: LocalLike) {
        feed.likeData = like
    }
}
