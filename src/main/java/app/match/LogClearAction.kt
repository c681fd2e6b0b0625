/*
 * Callable action that empties the shared application log channel when invoked.
 */
package app.match

import se.velrivik.pitch.utils.LogChannels.appLog

class LogClearAction : Function0<Unit> {

    override fun invoke() {
        appLog.clear()
    }
}
