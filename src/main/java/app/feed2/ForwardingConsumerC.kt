/*
 * Passes each accepted value to the action; kinds 1 and 2 read DEFAULT_FLAG first, but every kind
 * ends in one identical action call.
 */
package app.feed2

class ForwardingConsumerC(private val kind: Int, private val action: (Any?) -> Any?) : io.reactivex.functions.Consumer<Any?> {
    override fun accept(obj: Any?) {
        when (kind) {
            1 -> {
                val send = UserSessionRepository.DEFAULT_FLAG
                action(obj)
            }
            2 -> {
                val send = UserSessionRepository.DEFAULT_FLAG
                action(obj)
            }
            else -> action(obj)
        }
    }
}
