/*
 * Collects bindings, a lifecycle owner (null by default) and a diff callback (DefaultDiffCallback
 * by default) before ImmutableBindingConfig copies them.
 */
package app.binding

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil

class BindingConfigBuilder {

	val itemBindings = LinkedHashSet<ItemBinding<*>>()
	var lifecycleOwner: LifecycleOwner? = null
	var diffCallback: DiffUtil.ItemCallback<*> = DefaultDiffCallback()

	fun <T> addItemBinding(itemBinding: ItemBinding<T>): BindingConfigBuilder {
		// Adding a binding already in the set throws IllegalStateException; whether two bindings
		// count as equal is up to the binding.
		check(itemBindings.add(itemBinding)) { "$itemBinding already added" }
		return this
	}
}
