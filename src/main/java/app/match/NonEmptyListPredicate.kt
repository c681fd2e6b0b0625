/*
 * Passes a list only when it holds at least one element, with null elements counted.
 */
package app.match

object NonEmptyListPredicate : (List<Any?>) -> Boolean {
    override fun invoke(it: List<Any?>): Boolean {
        return it.isNotEmpty()
    }
}
