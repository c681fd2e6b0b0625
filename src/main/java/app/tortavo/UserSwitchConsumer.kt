/*
 * Forwards each received item, null included, to the callback once for every variant; only variant
 * 1 reads CurrentUser first, discarding it, and all others, unlisted ones included, call back
 * directly.
 */
package app.tortavo

import se.velrivik.pitch.model.CurrentUser
import io.reactivex.functions.Consumer

class UserSwitchConsumer(val variant: Int, val callback: (Any?) -> Unit) : Consumer<Any?> {
    override fun accept(o: Any?) {
        when (variant) {
            0 -> callback(o)
            1 -> {
                // Reading the instance initializes its class before the callback runs
                val user = CurrentUser
                callback(o)
            }
            2 -> callback(o)
            3 -> callback(o)
            4 -> callback(o)
            5 -> callback(o)
            6 -> callback(o)
            else -> callback(o)
        }
    }
}
