/*
 * Stores a new first value in the CombinedLiveData and sets its value from the combiner and the
 * current second value.
 */
package se.velrivik.pitch.utils

class StateUpdater(
        private val state: CombinedLiveData<Any?, Any?, Any?>
) : (Any?) -> Unit {

    override fun invoke(newValue: Any?) {
        state.firstValue = newValue
        state.value = state.combiner(newValue, state.secondValue)
    }

}
