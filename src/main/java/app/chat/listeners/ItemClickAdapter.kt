package app.chat.listeners

/**
 * Wraps an (Any?) lambda so it can be used as an ItemClickListener.
 */
@Suppress("UNCHECKED_CAST")
class ItemClickAdapter(val listener: (Any?) -> Unit) : ItemClickListener<Any?> {

    override fun onItemClick(item: Any?) = listener(item)
}
