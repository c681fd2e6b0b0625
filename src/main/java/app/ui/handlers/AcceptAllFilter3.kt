/*
 * Predicate object that accepts every input, null included, by always returning true.
 */
package app.ui.handlers

object AcceptAllFilter3 : (Any?) -> Boolean {
    override fun invoke(input: Any?): Boolean = true
}
