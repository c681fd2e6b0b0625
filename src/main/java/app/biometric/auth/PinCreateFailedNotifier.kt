/*
 * Zero-argument callback that fires createFailedEvent on the CreatePinViewModel it holds.
 */
package app.biometric.auth

import se.velrivik.pitch.utils.notify

internal class PinCreateFailedNotifier(private val host: CreatePinViewModel) : Function0<Unit> {

    override fun invoke() {
        host.createFailedEvent.notify()
    }
}
