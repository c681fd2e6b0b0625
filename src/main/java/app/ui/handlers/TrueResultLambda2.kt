/*
 * Function object that returns true for any argument, including null.
 */
package app.ui.handlers

object TrueResultLambda2 : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = true
}
