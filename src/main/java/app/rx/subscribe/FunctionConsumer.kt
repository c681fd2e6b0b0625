/*
 * Adapts a Kotlin (T) -> Unit to an RxJava Consumer, forwarding each value.
 */
package app.rx.subscribe

import io.reactivex.functions.Consumer

@PublishedApi
internal class FunctionConsumer<T>(private val function: (T) -> Unit) : Consumer<T> {

    override fun accept(value: T) {
        function(value)
    }
}
