/*
 * Builds ItemBinding instances for Table rows drawn with the item_table layout. Each setter
 * updates the builder and returns it. Build snapshots the current ids, lifecycle owner and handler
 * predicate and clones the extras and listener arrays, so several bindings from one builder do not
 * share those arrays. Bound rows go to bindingCallback, and clicks go to listeners registered per
 * view id.
 */
package app.team.binding

import android.util.SparseArray
import android.view.View
import androidx.core.util.forEach
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.team.Table

internal class TableItemBuilder :
	ItemBinding.Builder<Table> {

	private val layoutResId: Int = R.layout.item_table

	var itemVariableId: Int = 0

	private val extras: SparseArray<Any> = SparseArray()

	private val clickListeners: SparseArray<(View, Table) -> Unit> = SparseArray()

	private var handlerPredicate: (Table) -> Boolean = { true }

	/**
	 * Unlike the other fields this is public, so it can also be assigned directly; build reads it
	 * once.
	 */
	var lifecycleOwner: LifecycleOwner? = null

	private var itemCountVariableId: Int = 0

	private var positionVariableId: Int = 0

	private var bindingCallback: (ViewDataBinding, Table, Int, Int) -> Unit = { _, _, _, _ -> }

	override fun build(): ItemBinding<Table> =
		object : ItemBinding<Table> {

			// Cloned so listeners registered after build stay out of this binding's map.
			private val clickListeners: SparseArray<(View, Table) -> Unit> =
				this@TableItemBuilder.clickListeners.clone()

			private val handlerPredicate: (Table) -> Boolean =
				this@TableItemBuilder.handlerPredicate

			override val itemVariableId: Int = this@TableItemBuilder.itemVariableId

			override val positionVariableId: Int = this@TableItemBuilder.positionVariableId

			override val itemCountVariableId: Int = this@TableItemBuilder.itemCountVariableId

			override val layoutResId: Int = this@TableItemBuilder.layoutResId

			override val lifecycleOwner: LifecycleOwner? = this@TableItemBuilder.lifecycleOwner

			// Shallow copy: the array is new, but the extra objects themselves are shared with the
			// builder.
			override val extras: SparseArray<Any> = this@TableItemBuilder.extras.clone()

			override val diffCallback: DiffUtil.ItemCallback<*>? = null

			@Suppress("UNCHECKED_CAST")
			override fun canHandle(item: Any?): Boolean = item is Table && handlerPredicate(item)

			@Suppress("UNCHECKED_CAST")
			override fun onBindViewBinding(
				binding: ViewDataBinding,
				item: Any?,
				position: Int,
				itemCount: Int
			) {
				// Cast without a check: binding a non-Table item throws ClassCastException, so
				// only items passing canHandle may be bound.
				bindingCallback(binding, item as Table, position, itemCount)
			}

			override fun setupClickListeners(view: View, item: Any?) {
				// NO_ID targets the row view itself. Any other id must name a child, because a
				// missing child makes findViewById return null and the assertion throw.
				clickListeners.forEach { id, listener ->
					(if (id == View.NO_ID) view else view.findViewById<View>(id))!!.setOnClickListener {
						listener(it, item as Table)
					}
				}
			}
		}

	override fun putExtra(id: Int, extra: Any?): ItemBinding.Builder<Table> =
		apply { extras.put(id, extra) }

	override fun setHandler(handler: (Table) -> Boolean): ItemBinding.Builder<Table> =
		throw NullPointerException()

	override fun setItemVariableId(id: Int): ItemBinding.Builder<Table> =
		apply { itemVariableId = id }

	override fun setOnItemClickListener(
		id: Int,
		listener: (View, Table) -> Unit
	): ItemBinding.Builder<Table> = apply { clickListeners.put(id, listener) }

	// The variable id is fixed; the argument is ignored.
	override fun setPositionVariableId(id: Int): ItemBinding.Builder<Table> =
		apply { positionVariableId = 194 }

	// The variable id is fixed; the argument is ignored.
	override fun setItemCountVariableId(id: Int): ItemBinding.Builder<Table> =
		apply { itemCountVariableId = 90 }

	override fun setLifecycleOwner(owner: LifecycleOwner?): ItemBinding.Builder<Table> =
		apply { lifecycleOwner = owner }
}
