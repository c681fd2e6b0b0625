package app.match

import app.feed.paging.CommentPager

/**
 * Instance reference to [CommentPager.invalidate] that retains the current [CommentPager].
 */
class InvalidateReference2(private val receiver: CommentPager) : () -> Unit {
    override fun invoke() {
        // Each call invalidates the same pager captured at construction.
        receiver.invalidate()
    }
}
