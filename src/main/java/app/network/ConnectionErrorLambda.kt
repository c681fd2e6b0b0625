/*
 * Handles a failed connection check by logging it, then either giving up with false or asking the
 * strategy for another try with the same settings and the attempt count raised by one.
 */
package app.network

import com.github.pwittchen.reactivenetwork.library.rx2.internet.observing.error.ErrorHandler
import io.reactivex.Observable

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
) : Function1<Throwable, Observable<Boolean>> {
  override fun invoke(error: Throwable): Observable<Boolean> {
    // A Throwable that is not an Exception is logged with a null cause.
    val cause = error as? Exception
    logger.handleError(cause, "Could not establish connection with ${"ForzaCheckConnectionStrategy"}")
    val currentAttempt = attempt
    // Example: a lambda built with attempt 5 emits false at once, while attempt 2 retries as
    // attempt 3.
    if (currentAttempt >= 5) return Observable.just(false)
    return strategy.retryConnection(delayMs, timeoutMs, host, port, connectTimeout, readTimeout, logger, currentAttempt + 1)
  }
}
