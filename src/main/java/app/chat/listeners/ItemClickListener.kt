/*
 * Functional interface for a click on an item of type T, so lambdas convert to it.
 */
package app.chat.listeners

fun interface ItemClickListener<T> {
    fun onItemClick(item: T)

    companion object {
        const val DEFAULT = 0
    }
}
