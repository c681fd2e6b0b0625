/*
 * Filter predicate that accepts every item, including null, unconditionally.
 */
package app.team.binding

internal object AcceptAllFilter : (Any?) -> Boolean {
    override fun invoke(item: Any?) = true
}
