package app.ui.handlers

/**
 * Handler that accepts every item.
 */
object AlwaysTrueFilter3 : (Any?) -> Boolean {

    /**
     * Returns true for every item, null included.
     */
    override fun invoke(item: Any?) = true
}
