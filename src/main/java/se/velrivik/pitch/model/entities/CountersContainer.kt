package se.velrivik.pitch.model.entities

import androidx.lifecycle.MutableLiveData

/** An item whose comment, like and view counts the counters row shows. */
interface CountersContainer {
    val commentsCount: MutableLiveData<Long>
    val likes: MutableLiveData<Long>
    val views: MutableLiveData<Long>
}
