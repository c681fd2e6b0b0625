/*
 * Adapts a Kotlin function to an RxJava Function by passing each incoming value to transform and
 * returning its result. The switchCase value picks a branch, but every branch, including the
 * fallback, returns transform(t), so the output does not depend on it.
 */
package app.sync2

import app.feed2.UserSessionRepository

/** Forwards to [transform]; [switchCase] tells which call site created the instance. */
class SwitchMapper(
    val switchCase: Int,
    val transform: (Any?) -> Any?,
) : io.reactivex.functions.Function<Any, Any?> {

    override fun apply(t: Any): Any? = when (switchCase) {
        0 -> transform.invoke(t)
        1 -> transform.invoke(t)
        2 -> transform.invoke(t)
        3 -> transform.invoke(t)
        4 -> transform.invoke(t)
        5 -> transform.invoke(t)
        6 -> transform.invoke(t)
        7 -> {
            // The value is read and discarded, and the branch then returns the transform result
            // like the others.
            UserSessionRepository.DEFAULT_FLAG
            transform.invoke(t)
        }
        8 -> transform.invoke(t)
        9 -> transform.invoke(t)
        10 -> transform.invoke(t)
        else -> transform.invoke(t)
    }
}
