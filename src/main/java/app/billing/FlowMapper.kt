/*
 * Wraps a Kotlin function as an RxJava Function: each item goes to transform, and the result,
 * which may be null, is emitted in its place.
 */
package app.billing

class FlowMapper(private val selector: Int, private val transform: Function1<Any?, Any?>) : io.reactivex.functions.Function<Any?, Any?> {
    override fun apply(t: Any): Any? {
        // Sixteen numbered branches and else all make the identical call, so selector values from
        // 0 to 15 or beyond behave alike.
        return when (selector) {
            0 -> transform.invoke(t)
            1 -> transform.invoke(t)
            2 -> transform.invoke(t)
            3 -> transform.invoke(t)
            4 -> transform.invoke(t)
            5 -> transform.invoke(t)
            6 -> transform.invoke(t)
            7 -> transform.invoke(t)
            8 -> transform.invoke(t)
            9 -> transform.invoke(t)
            10 -> transform.invoke(t)
            11 -> transform.invoke(t)
            12 -> transform.invoke(t)
            13 -> transform.invoke(t)
            14 -> transform.invoke(t)
            15 -> transform.invoke(t)
            else -> transform.invoke(t)
        }
    }
}
