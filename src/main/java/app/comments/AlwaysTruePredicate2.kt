/*
 * Predicate that accepts any value, null included, by always returning true.
 */
package app.comments

object AlwaysTruePredicate2: Function1<Any?, Boolean> {
	override fun invoke(p1: Any?): Boolean {
		return true
	}
}
