/*
 * Passes every accepted value straight to the action, because all kinds reach the one else branch.
 */
package app.feed2

class ForwardingConsumerB(private val kind: Int, private val action: (Any?) -> Any?) : io.reactivex.functions.Consumer<Any?> {
    override fun accept(obj: Any?) {
        when (kind) {
            else -> {
                action(obj)
            }
        }
    }
}
