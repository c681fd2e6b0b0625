package app.ui.handlers

/**
 * Predicate that accepts every value.
 */
object AlwaysTruePredicate3 : (Any?) -> Boolean {
    /**
     * Returns true for null as well, so nothing is ever filtered out.
     */
    override fun invoke(value: Any?): Boolean = true
}
