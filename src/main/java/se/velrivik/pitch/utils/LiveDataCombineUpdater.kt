/*
 * Ignores the value it is given and recomputes output from the current values of both sources
 * through the combiner, so a change in either source refreshes the output.
 */
package se.velrivik.pitch.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class LiveDataCombineUpdater(val output: MutableLiveData<Any?>,
                             val combiner: (Any?, Any?) -> Any?,
                             val first: LiveData<out Any?>,
                             val second: LiveData<out Any?>) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        val o1 = first.value
        val o2 = second.value
        val result = combiner(o1, o2)
        output.value = result
    }
}
