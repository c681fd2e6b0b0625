/*
 * Watches the device's network and publishes a connection state for the app. observeConnection
 * picks a platform observing strategy and flat-maps every connectivity change through
 * ConnectedStateLambda into health checks on the io scheduler. Results arrive on the main thread
 * at NetworkActiveLambda, or at NetworkLostLambda if the stream errors. All three lambdas push
 * their state into the shared connectionSubject and the optional callback.
 */
package app.network

import android.content.Context
import android.os.Build
import com.github.pwittchen.reactivenetwork.library.rx2.internet.observing.error.DefaultErrorHandler
import com.github.pwittchen.reactivenetwork.library.rx2.network.observing.strategy.MarshmallowNetworkObservingStrategy
import com.github.pwittchen.reactivenetwork.library.rx2.network.observing.strategy.PreLollipopNetworkObservingStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import se.velrivik.pitch.utils.ProdConfig

class NetworkMonitor {

    companion object {
        val healthPath = ProdConfig.baseUrl + "api/health"

        /**
         * Created on first access from ConnectedStateLambda and reused for every check after that.
         */
        val httpClient: Lazy<DefaultErrorHandler> = lazy { DefaultErrorHandler() }

        init {
            CompositeDisposable()
        }

        /**
         * Replays the latest state to new subscribers and holds nothing until the first
         * connectivity update produces a state.
         */
        val connectionSubject = BehaviorSubject.create<ConnectionState>()

        fun observeConnection(
            context: Context,
            onStateChanged: ((ConnectionState) -> Unit)?
        ): LambdaObserver<Boolean> {
            // API levels below M use the pre-Lollipop strategy.
            val observable  = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                MarshmallowNetworkObservingStrategy()
            } else {
                PreLollipopNetworkObservingStrategy()
            }.observeNetworkConnectivity(context)
                .flatMap(ConnectedStateLambda(onStateChanged)::invoke)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

            val activeLambda =  NetworkActiveLambda(onStateChanged)
            val lostLambda = NetworkLostLambda(onStateChanged)
            // An error ends the stream, so LOST from the error path is final for this
            // subscription; the returned observer is the handle the caller disposes to stop
            // watching.
            val observer = LambdaObserver<Boolean>(
                Consumer(activeLambda::invoke),
                Consumer(lostLambda::invoke),
                Functions.EMPTY_ACTION,
                Functions.emptyConsumer()
            )
            observable.subscribe(observer)
            return observer
        }
    }
}
