/*
 * Whatever boolean arrives, logs a reconnect request and calls connectSocket(500) on the session
 * view model.
 */
package app.match

import se.velrivik.pitch.utils.LogChannels

class SocketReconnectHandler(private val viewModel: SessionViewModel) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        LogChannels.defaultLog.logMessage("Requesting reconnect ", "SocketRepository")
        viewModel.connectSocket(500)
    }
}
