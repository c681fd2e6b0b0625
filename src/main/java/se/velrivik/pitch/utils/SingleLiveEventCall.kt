package se.velrivik.pitch.utils

import app.livedata.single.SingleLiveEvent

/** Fires an event that carries no value; posted, so any thread may call it. */
fun SingleLiveEvent<Unit>.call() = postValue(Unit)
