/*
 * A shared predicate that accepts every value, null included.
 */
package app.cashless.cards

object AcceptAllPredicate : (Any?) -> Boolean {
    override fun invoke(ignored: Any?): Boolean = true
}
