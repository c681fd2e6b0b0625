package app.dispatch2

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/**
 * Feeds an Observable from a LiveData: every non-null value the LiveData takes is emitted, and disposing
 * the subscription stops observing it. Subscribe on the main thread, as observeForever requires.
 */
class ForwardingListener(private val source: LiveData<*>) : ObservableOnSubscribe<Any?> {
    override fun subscribe(emitter: ObservableEmitter<Any?>) {
        // RxJava carries no null, so a null value is not emitted.
        val observer = Observer<Any?> { value -> value?.let { emitter.onNext(it) } }
        source.observeForever(observer)
        emitter.setCancellable { source.removeObserver(observer) }
    }
}
