/*
 * Predicate object returning true for any argument, null included.
 */
package app.team.binding

internal object AlwaysTrueCheck : (Any?) -> Boolean {
  override fun invoke(
    item: Any?
  ): Boolean = true
}
