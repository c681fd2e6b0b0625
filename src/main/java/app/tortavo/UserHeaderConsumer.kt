/*
 * Forwards each received item, null included, to the callback once for any variant; variant 1
 * first reads CurrentUser and variant 3 reads UserSessionRepository.DEFAULT_FLAG, neither value
 * being used, and every other variant calls back directly.
 */
package app.tortavo

import app.feed2.UserSessionRepository
import se.velrivik.pitch.model.CurrentUser
import io.reactivex.functions.Consumer

class UserHeaderConsumer(val variant: Int, val callback: (Any?) -> Unit) : Consumer<Any?> {
    override fun accept(o: Any?) {
        when (variant) {
            0 -> callback(o)
            1 -> {
                // Reading the instance initializes its class before the callback runs
                val user = CurrentUser
                callback(o)
            }
            2 -> callback(o)
            3 -> {
                // Same pattern as variant 1, with the session flag in place of the user.
                val flag = UserSessionRepository.DEFAULT_FLAG
                callback(o)
            }
            4 -> callback(o)
            5 -> callback(o)
            6 -> callback(o)
            7 -> callback(o)
            8 -> callback(o)
            9 -> callback(o)
            else -> callback(o)
        }
    }
}
