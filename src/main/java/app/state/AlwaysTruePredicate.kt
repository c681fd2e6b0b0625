/*
 * Accepts every value; the builder's default handler check uses it.
 */
package app.state

internal object AlwaysTruePredicate : (Any?) -> Boolean {
    override fun invoke(value: Any?): Boolean = true
}
