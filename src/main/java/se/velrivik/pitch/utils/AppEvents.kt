package se.velrivik.pitch.utils

import io.reactivex.subjects.PublishSubject

/** App-wide events that the screens observe, such as the force-update request. */
object AppEvents {
    val eventSubject: PublishSubject<Any> = PublishSubject.create()
}
