package se.velrivik.pitch.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** Observes for the owner's lifecycle and hands on only values that are not null. */
fun <T> LiveData<T>.observeNotNull(owner: LifecycleOwner, onNext: (T & Any) -> Unit) =
    observe(owner, Observer { value -> value?.let(onNext) })
