/*
 * Predicate object that accepts every value, null included, returning true.
 */
package app.team.binding

private object AlwaysTrueFilter3 : ((Any?) -> Boolean) {

	override fun invoke(item: Any?): Boolean = true
}
