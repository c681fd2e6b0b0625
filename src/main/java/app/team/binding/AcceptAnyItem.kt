/*
 * Predicate object that accepts every value, null included, by returning true.
 */
package app.team.binding

internal object AcceptAnyItem : (Any?) -> Boolean {
  override fun invoke(
    item: Any?
  ): Boolean = true
}
