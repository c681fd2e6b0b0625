package app.feed2

import io.reactivex.functions.Consumer

/**
 * Lets a Kotlin function stand in for an RxJava Consumer. kind names the call site that made it;
 * every kind passes the value to the action alike.
 */
class ActionConsumer2<T : Any>(private val kind: Int, private val action: (T) -> Unit) : Consumer<T> {
    override fun accept(t: T) = action(t)
}
