/*
 * Maps each connectivity update to a stream of reachability results: a CONNECTED network publishes
 * CONNECTING to the shared subject and the optional callback, then runs a health-path check, while
 * any other state emits false.
 */
package app.network

import android.net.NetworkInfo
import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity
import com.github.pwittchen.reactivenetwork.library.rx2.internet.observing.error.ErrorHandler
import io.reactivex.Observable

class ConnectedStateLambda(
  private val onStateChanged: ((ConnectionState) -> Unit)?
) : Function1<Connectivity, Observable<Boolean>> {
  override fun invoke(connectivity: Connectivity): Observable<Boolean> {
    if (connectivity.state() == NetworkInfo.State.CONNECTED) {
      NetworkMonitor.connectionSubject.onNext(ConnectionState.CONNECTING)
      onStateChanged?.invoke(ConnectionState.CONNECTING)
      // The error handler is created lazily on first use and then shared by every later check.
      val client = NetworkMonitor.httpClient.value as ErrorHandler
      return ConnectionCheckStrategy().checkConnection(NetworkMonitor.healthPath, 443, 2_000, 200, client)
    }
    return Observable.just(false)
  }
}
