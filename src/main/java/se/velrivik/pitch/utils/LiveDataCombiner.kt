/*
 * A function object that, whenever it is called, ignores its argument and passes the trigger
 * MediatorLiveData, the five-argument combiner and all five sources to combineFiveSources. An
 * emission from any one source can then rebuild the combined result.
 */
package se.velrivik.pitch.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

class LiveDataCombiner(private val trigger: MediatorLiveData<Any>,
	private val combiner: (Any?, Any?, Any?, Any?, Any?) -> Any,
	private val first: LiveData<Any>,
	private val second: LiveData<Any>,
	private val third: LiveData<Any>,
	private val fourth: LiveData<Any>,
	private val fifth: LiveData<Any>
) : (Any?) -> Unit {
	/**
	 * The emitted value p1 is dropped; only the stored sources and combiner are passed on.
	 */
	override fun invoke(p1: Any?) {
		combineFiveSources(
			trigger,
			combiner,
			first,
			second,
			third,
			fourth,
			fifth
		)
	}
}
