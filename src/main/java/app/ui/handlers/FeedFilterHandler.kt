package app.ui.handlers

/**
 * The filter header's item check: BindingItemBuilder's bindings take every item they are given.
 */
object FeedFilterHandler : (Any) -> Boolean {
    override fun invoke(item: Any): Boolean = true
}
