/*
 * Only logs a PIN creation error; it sends no event and changes no state.
 */
package app.biometric.auth

import se.velrivik.pitch.utils.wrapClassName

internal class PinCreateErrorHandler(private val host: CreatePinViewModel) : Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) {
        host.wrapClassName().e("Pin create error: ", error)
    }
}
