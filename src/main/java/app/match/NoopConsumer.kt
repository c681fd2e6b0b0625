/*
 * Like callback that ignores every LocalLike it receives.
 */
package app.match

import app.feed.model.LocalLike

object NoopConsumer : (LocalLike) -> Unit {

    override fun invoke(like: LocalLike) {
        // noop
    }
}
