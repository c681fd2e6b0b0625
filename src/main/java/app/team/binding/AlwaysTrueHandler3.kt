/*
 * Function object that returns true for any argument, including null.
 */
package app.team.binding

private object AlwaysTrueHandler3 : ((Any?) -> Boolean) {

	override fun invoke(item: Any?): Boolean = true
}
