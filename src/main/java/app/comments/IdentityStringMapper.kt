/*
 * Casts its argument to String, throwing ClassCastException for anything else.
 */
package app.comments

object IdentityStringMapper: Function1<Any, String> {
	override fun invoke(it: Any) = it as String
}
