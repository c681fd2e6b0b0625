/*
 * Singleton no-op value callback that serves as NOOP_NEXT for subscribeBy.
 */
package app.rx.subscribe

@PublishedApi
internal object IgnoreNextConsumer: (Any) -> Unit {

    override fun invoke(it: Any) {
        // no-op
    }
}
