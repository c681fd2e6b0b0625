package app.ui.handlers

/**
 * Filter
 *
 * Always returns true.
 */
object AlwaysTrueFilter4: (Any?) -> Boolean {

    /**
     * Null and items of every type are accepted.
     */
    override fun invoke(item: Any?) = true
}
