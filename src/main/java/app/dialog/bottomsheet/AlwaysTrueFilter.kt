/*
 * Filter function that accepts every value, null included, by always returning true.
 */
package app.dialog.bottomsheet

object AlwaysTrueFilter : (Any?) -> Boolean {

    override fun invoke(item: Any?): Boolean = true
}
