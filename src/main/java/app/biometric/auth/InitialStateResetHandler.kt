/*
 * On any error, signals a reset and puts the PIN flow back at its initial step.
 */
package app.biometric.auth

import se.velrivik.pitch.utils.notify

internal class InitialStateResetHandler(private val host: CreatePinViewModel) : Function1<Throwable, Unit> {

    override fun invoke(t: Throwable) {
        host.resetEvent.notify()
        host.state.onNext(host.initialState)
    }
}
