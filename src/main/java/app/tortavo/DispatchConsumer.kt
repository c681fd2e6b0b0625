/*
 * Hands every item this RxJava Consumer receives, null included, to the callback exactly once,
 * whatever the variant; only variant 4 first reads NetworkMonitor.healthPath, and it discards that
 * value.
 */
package app.tortavo

import app.network.NetworkMonitor
import io.reactivex.functions.Consumer
class DispatchConsumer(val variant: Int, val callback: (Any?) -> Unit) : Consumer<Any?> {
    override fun accept(o: Any?) {
        when (variant) {
            0, 1, 2, 3 -> callback(o)
            4 -> {
                // Reading the field initializes its class before the callback runs
                val th = NetworkMonitor.healthPath
                callback(o)
            }
            5 -> callback(o)
            6 -> callback(o)
            7 -> callback(o)
            8 -> callback(o)
            9 -> callback(o)
            else -> callback(o)
        }
    }
}
