package app.network

import errorhandling.ErrorHandler
import reactive.Observable2

class ConnectionErrorLambda(
  private val attempt: Int,
  private val port: Int,
  private val connectTimeout: Int,
  private val readTimeout: Int,
  private val delayMs: Long,
  private val timeoutMs: Long,
  private val logger: ErrorHandler,
  private val host: String,
  private val strategy: ConnectionCheckStrategy
) : Function1<Throwable, Observable2<Boolean>> {
  /**
   * Logs the failure, then retries with attempt + 1. Once attempt reaches 5 it emits false instead
   * of trying again.
   */
  override fun invoke(error: Throwable): Observable2<Boolean> {
    // A Throwable that is not an Exception is logged with a null cause.
    val cause = error as? Exception
    logger.handleError("Could not establish connection with ${"ForzaCheckConnectionStrategy"}", cause)
    val currentAttempt = attempt
    if (currentAttempt >= 5) return Observable2.just(false)
    return strategy.retryConnection(delayMs, timeoutMs, host, port, connectTimeout, readTimeout, logger, currentAttempt + 1)
  }
}
