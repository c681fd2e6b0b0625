package app.rx.subscribe

import fw.e_2

/**
 * Wraps a lambda as e_2; exceptions from the function propagate unchanged.
 */
@PublishedApi
internal class FunctionConsumer<in T>(private val function: (T) -> Unit) : e_2<T> {

    override fun accept(value: T) {
        function(value)
    }
}
