/*
 * Predicate object that accepts every value, including null, unconditionally.
 */
package app.ui.handlers

object AcceptAllFilter2: (Any?) -> Boolean {

    override fun invoke(item: Any?) = true
}
