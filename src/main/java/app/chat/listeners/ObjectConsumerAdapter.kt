/*
 * Wraps a one-argument lambda so it can serve as an ObjectConsumer of T.
 */
package app.chat.listeners

@Suppress("UNCHECKED_CAST")
class ObjectConsumerAdapter<T>(val listener: (T) -> Unit) : ObjectConsumer<T> {

    override fun consume(value: T) = listener(value)
}
