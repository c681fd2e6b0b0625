/*
 * Converts each reachability result into ACTIVE or LOST, notifying the optional callback first and
 * then publishing to the shared connection subject.
 */
package app.network

import se.velrivik.pitch.utils.LogChannels

class NetworkActiveLambda(
  private val onStateChanged: ((ConnectionState) -> Unit)?
) : Function1<Boolean, Unit> {
  override fun invoke(isActive: Boolean) {
    val logger = LogChannels.mainLog
    logger.javaClass
    val state = if (isActive) ConnectionState.ACTIVE else ConnectionState.LOST
    onStateChanged?.invoke(state)
    NetworkMonitor.connectionSubject.onNext(state)
  }
}
