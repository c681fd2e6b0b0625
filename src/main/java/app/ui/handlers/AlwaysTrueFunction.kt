/*
 * A function object whose invoke ignores its argument and returns true.
 */
package app.ui.handlers

object AlwaysTrueFunction : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        return true
    }
}
