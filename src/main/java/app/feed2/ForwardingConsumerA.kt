/*
 * Passes each accepted value to the action; kind 1 also reads the session's DEFAULT_FLAG before
 * making the same call.
 */
package app.feed2

class ForwardingConsumerA(private val kind: Int, private val action: (Any?) -> Any?) : io.reactivex.functions.Consumer<Any?> {
    override fun accept(obj: Any?) {
        when (kind) {
            1 -> {
                val send = UserSessionRepository.DEFAULT_FLAG
                action(obj)
            }
            else -> action(obj)
        }
    }
}
