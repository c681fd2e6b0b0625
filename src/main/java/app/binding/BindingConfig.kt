/*
 * Describes what an adapter needs: item bindings in insertion order, a diff callback and an
 * optional lifecycle owner.
 */
package app.binding

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil

interface BindingConfig {

	val itemBindings: LinkedHashSet<ItemBinding<*>>

	val diffCallback: DiffUtil.ItemCallback<*>

	val lifecycleOwner: LifecycleOwner?
}
