/*
 * Each call builds a new list from the incoming iterable followed by the source LiveData's current
 * items and sets it on the target, so each call prepends a batch.
 */
package se.velrivik.pitch.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class PrependListObserver(
    private val source: LiveData<out Iterable<Any?>>,
    private val target: MutableLiveData<in List<Any?>>
) : (Any?) -> Unit {

    override fun invoke(input: Any?) {
        val newList = mutableListOf<Any?>()
        newList.addAll(input as Iterable<Any?>)
        source.value?.let { oldList ->
            newList.addAll(oldList)
        }
        target.value = newList
    }
}
