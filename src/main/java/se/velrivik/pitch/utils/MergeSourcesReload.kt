/*
 * Discards the emitted value and asks combineFiveSources to rebuild the combined output from all
 * five sources with the combiner, so one source changing refreshes the full state.
 */
package se.velrivik.pitch.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import comments.CommentState.CommentStateCombiner
import app.livedata.single.SingleLiveEvent

class MergeSourcesReload(val output: MutableLiveData<Any?>,
                         val combiner: CommentStateCombiner,
                         val first: LiveData<out Any?>,
                         val second: LiveData<out Any?>,
                         val third: SingleLiveEvent<out Any?>,
                         val fourth: MutableLiveData<Boolean>,
                         val fifth: FlowableLiveData) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        // This cast fails with ClassCastException if output is only a plain MutableLiveData.
        combineFiveSources(output as MediatorLiveData<Any?>, combiner, first, second, third, fourth, fifth)
    }
}
