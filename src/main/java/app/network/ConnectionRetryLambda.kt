/*
 * Turns each tick into a fresh connection attempt through the strategy, using the fixed host,
 * port, timeouts and logger; the tick value itself is not used.
 */
package app.network

import com.github.pwittchen.reactivenetwork.library.rx2.internet.observing.error.ErrorHandler
import io.reactivex.Observable

class ConnectionRetryLambda(
  private val strategy: ConnectionCheckStrategy,
  private val host: String,
  private val port: Int,
  private val connectTimeout: Int,
  private val readTimeout: Int,
  private val logger: ErrorHandler
) : (Long) -> Observable<Boolean> {
  override fun invoke(tick: Long): Observable<Boolean> {
    return strategy.attemptConnection(host, port, connectTimeout, readTimeout, logger)
  }
}
