/*
 * Singleton no-op () -> Unit that serves as NOOP_ACTION for subscribeBy.
 */
package app.rx.subscribe

@PublishedApi
internal object EmptyAction: () -> Unit {

    override fun invoke() {
        // no-op
    }
}
