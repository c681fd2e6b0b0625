/*
 * Predicate that accepts every item, including null, by always returning true.
 */
package app.ui.handlers

object AcceptAllFilter : Function1<Any?, Boolean> {

    override fun invoke(item: Any?): Boolean = true

}
