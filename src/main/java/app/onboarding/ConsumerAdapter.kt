/*
 * An Rx `Consumer` that passes each value to `callback` and discards the callback's result; every
 * `kind`, listed or not, takes the same path.
 */
package app.onboarding

internal class ConsumerAdapter(private val kind: Int, private val callback: (Any?) -> Any?) : io.reactivex.functions.Consumer<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            0 -> callback(value)
            1 -> callback(value)
            2 -> callback(value)
            3 -> callback(value)
            4 -> callback(value)
            5 -> callback(value)
            6 -> callback(value)
            else -> callback(value)
        }
    }
}
