/*
 * Reveals a fixed list one item at a time. Each run appends the next item to the current value,
 * posts the longer list and schedules itself again after delayProvider's delay. Once past the last
 * item it calls onComplete and stops. For [a, b, c], observers see [a], then [a, b], then [a, b,
 * c].
 */
package se.velrivik.pitch.utils

import android.os.Handler
import androidx.lifecycle.LiveData

class ProgressiveListLiveData(
    private val items: List<Any>,
    private val delayProvider: () -> Long,
    private val onComplete: () -> Unit
) : LiveData<List<Any>>(), Runnable {

    private var index = 0
    private val handler = Handler()

    override fun onActive() {
        handler.post(this)
    }

    /**
     * Cancels the pending step and clears progress, so the next activation replays from the first
     * item and onComplete can run again.
     */
    override fun onInactive() {
        handler.removeCallbacks(this)
        index = 0
        value = emptyList()
    }

    /**
     * With an empty list, onComplete runs on the first pass.
     */
    override fun run() {
        val currentIndex = index++
        val possibleItem = items.getOrNull(currentIndex)
        if (possibleItem != null) {
            val currentValue = value?.toMutableList() ?: arrayListOf()
            currentValue += possibleItem
            postValue(currentValue)
            handler.postDelayed(this, delayProvider.invoke())
        } else {
            onComplete.invoke()
        }
    }
}
