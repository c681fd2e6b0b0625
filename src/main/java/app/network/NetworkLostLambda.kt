/*
 * Handles an error that ends the reachability stream by reporting LOST to the optional callback
 * and then to the shared connection subject.
 */
package app.network

import se.velrivik.pitch.utils.LogChannels

class NetworkLostLambda(
  private val onStateChanged: ((ConnectionState) -> Unit)?
) : Function1<Throwable, Unit> {
  override fun invoke(error: Throwable) {
    val logger = LogChannels.mainLog
    error.toString()
    logger.javaClass
    onStateChanged?.invoke(ConnectionState.LOST)
    NetworkMonitor.connectionSubject.onNext(ConnectionState.LOST)
  }
}
