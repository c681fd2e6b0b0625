/*
 * Each call wraps the given list in a new ProgressiveListLiveData that shares the same delay
 * provider and completion callback.
 */
package se.velrivik.pitch.utils

import androidx.lifecycle.LiveData

class ProgressiveListFactory(private val delayProvider: () -> Long, private val onComplete: () -> Unit) :
    (List<Any>) -> LiveData<List<Any>> {
    override fun invoke(items: List<Any>): LiveData<List<Any>> {
        return ProgressiveListLiveData(items, delayProvider, onComplete)
    }
}
