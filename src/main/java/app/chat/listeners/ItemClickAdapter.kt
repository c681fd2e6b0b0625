package app.chat.listeners

/**
 * Wraps a lambda so it can be used as an ItemClickListener.
 */
class ItemClickAdapter<T>(val listener: (T) -> Unit) : ItemClickListener<T> {

    override fun onItemClick(item: T) = listener(item)
}
