/*
 * Passes each received item, null included, to the callback once for every variant, including
 * unlisted and negative ones; variants 1 and 2 read a static value first and discard it.
 */
package app.tortavo

import app.feed2.UserSessionRepository
import se.velrivik.pitch.model.CurrentUser
import io.reactivex.functions.Consumer

class UserDispatchConsumer(val variant: Int, val callback: (Any?) -> Unit) : Consumer<Any?> {
    override fun accept(o: Any?) {
        when (variant) {
            0 -> callback(o)
            1 -> {
                // Reading the instance initializes its class before the callback runs
                val user = CurrentUser
                callback(o)
            }
            2 -> {
                // Same pattern as variant 1, reading UserSessionRepository.DEFAULT_FLAG instead of
                // CurrentUser.
                val flag = UserSessionRepository.DEFAULT_FLAG
                callback(o)
            }
            3 -> callback(o)
            4 -> callback(o)
            5 -> callback(o)
            else -> callback(o)
        }
    }
}
