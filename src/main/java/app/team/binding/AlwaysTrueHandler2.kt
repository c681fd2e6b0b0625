/*
 * Always-true predicate and TableEntryItemBinder's default filter, so that binder's canHandle
 * reduces to a type check.
 */
package app.team.binding

object AlwaysTrueHandler2 : (Any?) -> Boolean {

    override fun invoke(p1: Any?): Boolean {
        return true
    }
}
