/*
 * Rx Action that, depending on x, either emits false on a TopicViewModel's commentInFlight or
 * posts Unit to a PhoneLoginViewModel's cancelEvents.
 */
package app.match

import app.login2.PhoneLoginViewModel
import io.reactivex.functions.Action
import se.velrivik.pitch.utils.BaseViewModel

class DispatchRunnable(val y: BaseViewModel, val x: Int) : Action {
    override fun run() {
        when (x) {
            0 -> (y as TopicViewModel).commentInFlight.onNext(false)
            else -> (y as PhoneLoginViewModel).cancelEvents.postValue(Unit)
        }
    }
}
