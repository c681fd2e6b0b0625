/*
 * A one-argument function that ignores its input and returns true.
 */
package app.ui.handlers

object AlwaysTrueFunction2 : Function1<Any?, Boolean> {
    override fun invoke(p: Any?): Boolean {
        return true
    }
}
