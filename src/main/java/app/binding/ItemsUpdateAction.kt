/*
 * Replaces a pager adapter's items with a copy of the new ones, treating null as empty, then tells
 * the pager to refresh.
 */
package app.binding

class ItemsUpdateAction(private val adapter: BindingPagerAdapter,
                        private val newItems: Iterable<*>?) : () -> Unit {

	override fun invoke() {
		adapter.items = newItems?.toList() ?: emptyList<Any?>()
		adapter.notifyDataSetChanged()
	}
}
