/*
 * Returns a new list sorted stably by the ListMapperItem comparator.
 */
package app.feed2

object ListMapper : (List<Any>) -> List<Any> {
    override fun invoke(it: List<Any>): List<Any> {
        return it.sortedWith(ListMapperItem())
    }
}
