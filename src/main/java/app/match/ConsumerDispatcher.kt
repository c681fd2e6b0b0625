/*
 * Adapts a Kotlin function taking Any? into an RxJava Consumer. kind is stored, but it does not
 * change which handler runs, and null values are passed on unchanged.
 */
package app.match

import io.reactivex.functions.Consumer

class ConsumerDispatcher(
    private val kind: Int,
    private val handler: (Any?) -> Unit
) : Consumer<Any?> {
    // Every kind forwards the value to the same handler
    override fun accept(t: Any?) {
        if (kind == 0) {
            handler(t)
        } else if (kind == 1) {
            handler(t)
        } else if (kind == 2) {
            handler(t)
        } else if (kind == 3) {
            handler(t)
        } else if (kind == 4) {
            handler(t)
        } else {
            handler(t)
        }
    }
}
