package util

object ListUtils {
    /** A new mutable list holding [items] in order. */
    fun <T> listOf(vararg items: T): MutableList<T> = items.toMutableList()
}
