/*
 * Returns its second argument and ignores the first.
 */
package app.comments

object SecondStringSelector: Function2<String, String, String> {
	override fun invoke(a: String, b: String) = b
}
