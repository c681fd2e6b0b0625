/*
 * A single Rx Action that turns off a loading flag in one of two ways, chosen by kind.
 */
package app.match

import io.reactivex.functions.Action

class CallbackRunner(private val target: Any, private val kind: Int) : Action {
    override fun run() {
        when (kind) {
            // When kind is 0, target must be a (Boolean) -> Unit; any other kind needs a
            // LoadStateViewModel. A mismatch throws ClassCastException when run is called.
            0 -> (target as (Boolean) -> Unit).invoke(false)
            else -> (target as LoadStateViewModel).loading.postValue(false)
        }
    }
}
