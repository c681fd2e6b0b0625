/*
 * Emits each received feed into the given publish subject as its next item.
 */
package app.match

import se.velrivik.pitch.model.entities.response.Feed
import io.reactivex.subjects.PublishSubject

internal class FeedObserverReference(private val receiver: PublishSubject<Feed>) : Function1<Feed, Unit> {
    override fun invoke(p1: Feed) {
        receiver.onNext(p1)
    }
}
