/*
 * Forwards each feed it receives to the given publish subject, which reaches only current
 * subscribers.
 */
package app.match

import io.reactivex.subjects.PublishSubject
import se.velrivik.pitch.model.entities.response.Feed

class FeedNextReference(private val subject: PublishSubject<Feed>) : (Feed) -> Unit {
    override fun invoke(feed: Feed) {
        subject.onNext(feed)
    }
}
