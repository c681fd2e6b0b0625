package se.velrivik.pitch.utils

import analytics4.Analytics

/** The app-wide analytics that the application builds at start, for the screens that send events. */
object EventStore {
    val context: Analytics get() = androidx.activity.u.h
}
