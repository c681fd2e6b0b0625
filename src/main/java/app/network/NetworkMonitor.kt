package app.network

import android.content.Context
import android.os.Build
import ads.ResultTypeMapper
import app.feed2.ActionConsumer2
import app.tortavo.DispatchConsumer
import disposables.DisposableGroup
import functions.RxFunctions
import networkobserving.LegacyNetworkStrategy
import networkobserving.MarshmallowNetworkStrategy
import observers.CallbackObserver
import rx.BehaviorSubject
import rxandroid.SchedulersProvider
import schedulers.Schedulers
import se.velrivik.pitch.utils.ActivityLifecycleTracker
import se.velrivik.pitch.utils.ProdConfig
import urls.Navigation

class NetworkMonitor : ActivityLifecycleTracker.ActivityStackListener {

    companion object {
        /**
         * Resolved once from the current environment config and shared by all checks.
         */
        val healthPath = Navigation.buildUrl(ProdConfig.environment(), "api/health")

        /**
         * Created on first use and then reused by every connection check.
         */
        val httpClient: Lazy<HttpClient> = lazy { HttpClient() }

        init {
            DisposableGroup()
        }

        /**
         * As a BehaviorSubject it replays the latest state to each new subscriber.
         */
        val connectionSubject = BehaviorSubject<ConnectionState>()

        /**
         * Each call starts its own subscription; the returned observer is the handle for disposing
         * it.
         */
        fun observeConnection(
            context: Context,
            onStateChanged: ((ConnectionState) -> Unit)?
        ): CallbackObserver<Boolean> {
            // Chosen by API level: M (API 23) and above uses the newer network strategy.
            val observable  = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                MarshmallowNetworkStrategy()
            } else {
                LegacyNetworkStrategy()
            }.observe(context)
                .flatMap(ResultTypeMapper(13, ConnectedStateLambda(onStateChanged)))
                .subscribeOn(Schedulers.io)
                .observeOn(SchedulersProvider.mainThread())

            val activeLambda =  NetworkActiveLambda(onStateChanged)
            val lostLambda = NetworkLostLambda(onStateChanged)
            val observer = CallbackObserver<Boolean>(
                ActionConsumer2(4, activeLambda),
                DispatchConsumer(4, lostLambda),
                RxFunctions.emptyAction
            )
            // Subscribes at once, so observation is already running when the observer is returned.
            observable.subscribe(observer)
            return observer
        }
    }
}
