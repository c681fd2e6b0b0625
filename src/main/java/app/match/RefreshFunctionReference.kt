/*
 * Adapts refreshFeed to a no-argument callback for the given view model.
 */
package app.match

internal class RefreshFunctionReference(private val receiver: FeedViewModel2) : Function0<Unit> {
    override fun invoke() {
        receiver.refreshFeed()
    }
}
