/*
 * Each call builds a new list from the source LiveData's current items followed by the incoming
 * iterable and sets it on the target, so each call appends a batch.
 */
package se.velrivik.pitch.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class AppendListObserver(
    private val source: LiveData<out Iterable<Any?>>,
    private val target: MutableLiveData<in List<Any?>>
) : (Any?) -> Unit {

    override fun invoke(input: Any?) {
        val newList = mutableListOf<Any?>()
        source.value?.let { currentList -> newList.addAll(currentList) }
        newList.addAll(input as Iterable<Any?>)
        target.value = newList
    }
}
