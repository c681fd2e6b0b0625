package se.velrivik.pitch.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.a0_2
import androidx.lifecycle.b0_2

class AppendListObserver(
    source: b0_2<out Iterable<Any?>>,
    private val target: a0_2<List<Any?>>
) : (Any?) -> Unit {
    private val source: LiveData<out Iterable<Any?>> = source

    /**
     * Builds a new list with source's current items followed by the input, so target always
     * receives a distinct instance. Input must be Iterable or the cast throws.
     */
    override fun invoke(input: Any?) {
        val newList = mutableListOf<Any?>()
        source.value?.let { currentList -> newList.addAll(currentList) }
        newList.addAll(input as Iterable<Any?>)
        target.value = newList
    }
}
