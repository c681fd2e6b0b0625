/*
 * Predicate that returns true for any item, null included.
 */
package app.ui.handlers

object AcceptAllPredicate : Function1<Any?, Boolean> {

    override fun invoke(item: Any?): Boolean = true

}
