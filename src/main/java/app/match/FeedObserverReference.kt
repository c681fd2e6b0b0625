package app.match

import rx.c_2
import se.velrivik.pitch.model.entities.response.Feed

internal class FeedObserverReference(private val receiver: c_2<Feed>) : Function1<Feed, Unit> {
    override fun invoke(p1: Feed) {
        // Forwards each feed to the wrapped receiver unchanged.
        receiver.d(p1)
    }
}
