/*
 * Feeds a ViewPager from a list of items. For each item it picks the first configured binding that
 * can handle it and inflates that binding's data-binding layout as a page. Each page is returned
 * as a Holder that remembers its position, item and binding, and isViewFromObject, destroyItem and
 * getItemPosition all work from that Holder. Items are read by index from a plain Iterable, so
 * each lookup walks from the start. Page title and width come from the binding only when it is a
 * PagedItemBinding.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.util.forEach
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.PagerAdapter

@Suppress("UNCHECKED_CAST")
class BindingPagerAdapter(private val config: BindingConfig) : PagerAdapter() {

	/**
	 * Replaced as a whole, as ItemsUpdateAction does, and followed by notifyDataSetChanged; the
	 * adapter keeps no copy of its own.
	 */
	var items: Iterable<*> = listOf<Any?>()

	override fun getPageTitle(position: Int): CharSequence? {
		val item = items.elementAt(position)
		val binding = config.itemBindings.firstOrNull { it.canHandle(item) }
				?: throw IllegalArgumentException("No ItemBinding for $item")
		// A binding that is not a PagedItemBinding falls back to the PagerAdapter default title,
		// and getPageWidth below does the same for width.
		return (binding as? PagedItemBinding<Any?>)?.pageTitle?.invoke(item) ?: super.getPageTitle(position)
	}

	override fun getPageWidth(position: Int): Float {
		val item = items.elementAt(position)
		val binding = config.itemBindings.firstOrNull { it.canHandle(item) }
				?: throw IllegalArgumentException("No ItemBinding for $item")
		return (binding as? PagedItemBinding<Any?>)?.pageWidth?.invoke(item) ?: super.getPageWidth(position)
	}

	override fun isViewFromObject(view: View, obj: Any): Boolean {
		return view == (obj as Holder).binding.root
	}

	override fun getCount(): Int {
		return items.count()
	}

	override fun instantiateItem(container: ViewGroup, position: Int): Any {
		val inflater = LayoutInflater.from(container.context)
		val item = items.elementAt(position)
		val binding = config.itemBindings.firstOrNull { it.canHandle(item) }
				?: throw IllegalArgumentException("No ItemBinding for $item")
		val b = DataBindingUtil.inflate<ViewDataBinding>(inflater, binding.layoutResId, container, false, null)
		// The binding's own lifecycle owner wins over the config's.
		b.lifecycleOwner = binding.lifecycleOwner ?: config.lifecycleOwner
		// Extras are set before the item, position and count, so a variable id used in both ends
		// up with the later value.
		binding.extras.forEach { key, value -> b.setVariable(key, value) }
		binding.onBindViewBinding(b, item, position, count)
		val v = b.root
		binding.setupClickListeners(v, item)
		b.setVariable(binding.itemVariableId, item)
		b.setVariable(binding.positionVariableId, position)
		b.setVariable(binding.itemCountVariableId, count)
		// Pending bindings run now, so the page holds its data when it is added to the container.
		b.executePendingBindings()
		container.addView(v)
		return Holder(position, item, b)
	}

	override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
		container.removeView((obj as Holder).binding.root)
	}

	override fun getItemPosition(obj: Any): Int {
		obj as Holder
		// indexOf uses equals on the current items. An item that is gone gives POSITION_NONE and
		// one at its old index stays; otherwise the page moves, e.g. a Holder made for position 2
		// whose item is now at index 0 returns 0.
		val newIndex = items.indexOf(obj.item)
		return when {
			newIndex < 0 -> PagerAdapter.POSITION_NONE
			newIndex == obj.position -> PagerAdapter.POSITION_UNCHANGED
			else -> newIndex
		}
	}

	data class Holder(val position: Int, val item: Any?, val binding: ViewDataBinding)
}
