package app.chat.listeners

/**
 * Wraps an (Any?) lambda so it can be used as an ObjectConsumer.
 */
@Suppress("UNCHECKED_CAST")
class ObjectConsumerAdapter(val listener: (Any?) -> Unit) : ObjectConsumer<Any?> {

    override fun consume(value: Any?) = listener(value)
}
