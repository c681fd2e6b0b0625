package app.network

import errorhandling.ErrorHandler
import reactive.Observable2

/**
 * The tick value is ignored; every emission starts a fresh attempt with the same settings.
 */
class ConnectionRetryLambda(
  private val strategy: ConnectionCheckStrategy,
  private val host: String,
  private val port: Int,
  private val connectTimeout: Int,
  private val readTimeout: Int,
  private val logger: ErrorHandler
) : (Long) -> Observable2<Boolean> {
  override fun invoke(tick: Long): Observable2<Boolean> {
    return strategy.attemptConnection(host, port, connectTimeout, readTimeout, logger)
  }
}
