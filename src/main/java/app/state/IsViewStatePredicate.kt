/*
 * Matches only ViewState instances, so state rows can be removed from lists.
 */
package app.state

internal object IsViewStatePredicate : (Any?) -> Boolean {
    override fun invoke(value: Any?): Boolean = value is ViewState
}
