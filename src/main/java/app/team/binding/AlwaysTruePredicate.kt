/*
 * Accepts every item, null included; invoke ignores its argument entirely.
 */
package app.team.binding

private object AlwaysTruePredicate : ((Any?) -> Boolean) {

	override fun invoke(item: Any?): Boolean = true
}
