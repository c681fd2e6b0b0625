/*
 * Singleton no-op error callback that serves as NOOP_ERROR for subscribeBy.
 */
package app.rx.subscribe

@PublishedApi
internal object IgnoreErrorConsumer: (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        // no-op
    }
}
