/*
 * Predicate that accepts every item; TabItemBuilder uses it as its default handler.
 */
package app.discuss

internal object AlwaysTrueHandler : Function1<Any?, Boolean> {
    override fun invoke(item: Any?): Boolean {
        return true
    }
}
