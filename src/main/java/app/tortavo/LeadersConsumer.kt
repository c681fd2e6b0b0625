/*
 * Forwards each received item, null included, to the callback once for every variant, unlisted
 * ones included; variants 2 and 4 first read a static flag value, from UserSessionRepository and
 * ObservableLiveData respectively, and drop it.
 */
package app.tortavo

import app.feed2.UserSessionRepository
import se.velrivik.pitch.utils.ObservableLiveData
import io.reactivex.functions.Consumer

class LeadersConsumer(val variant: Int, val callback: (Any?) -> Unit) : Consumer<Any?> {
    override fun accept(o: Any?) {
        when (variant) {
            0 -> callback(o)
            1 -> callback(o)
            2 -> {
                // Reading the field initializes its class before the callback runs
                val flag = UserSessionRepository.DEFAULT_FLAG
                callback(o)
            }
            3 -> callback(o)
            4 -> {
                // This value goes unused, like the flag read in variant 2.
                val flags = ObservableLiveData.DEFAULT_FLAGS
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
