/*
 * A retry callback that invalidates a feed paging factory, used by CombineStatesFunction.
 */
package app.match

import app.feed.paging.FeedPagingFactory

class InvalidateReference3(private val receiver: FeedPagingFactory) : Function0<Unit> {
    override fun invoke() {
        receiver.invalidate()
    }
}
