/*
 * Accepts every input, null included, by always returning true.
 */
package app.discuss

object AlwaysTrueHandler2 : (Any?) -> Boolean {
    override fun invoke(item: Any?
    ): Boolean = true
}
