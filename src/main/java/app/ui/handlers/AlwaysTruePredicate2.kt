/*
 * Function object answering true for every input, null included.
 */
package app.ui.handlers

object AlwaysTruePredicate2 : (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean = true
}
