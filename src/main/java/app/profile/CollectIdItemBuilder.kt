/*
 * Builds an ItemBinding that shows CollectId items with the collect_id_inventory_item layout. The
 * chained setters only record values in fields, and build then copies them into an anonymous
 * ItemBinding. That binding accepts items through canHandle, binds them through the stored binding
 * action and attaches the registered click listeners, so setters must run before build to have any
 * effect.
 */
package app.profile

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.response.collectid.CollectId

class CollectIdItemBuilder : ItemBinding.Builder<CollectId> {
    private var lifecycleOwner: LifecycleOwner? = null
    private var itemVariableId = 0
    private var positionVariableId = 0
    private var itemCountVariableId = 0

    private val layoutResId = R.layout.collect_id_inventory_item

    /**
     * Extra data-binding variables keyed by variable id; a second putExtra with the same id
     * replaces the earlier value.
     */
    private val extras = SparseArray<Any>()

    /**
     * The default filter accepts every CollectId, so canHandle then only checks the item's type.
     */
    private var filter: (CollectId) -> Boolean = AcceptAllCollectIds

    /**
     * Listeners keyed by view id, where -1 means the item's root view; registering the same id
     * again replaces the earlier listener.
     */
    private val clickListeners = SparseArray<(View, CollectId) -> Unit>()

    /**
     * Defaults to NoOpCollectIdBinder, which leaves the binding untouched.
     */
    private var bindingAction: (ViewDataBinding, CollectId, Int, Int) -> Unit = NoOpCollectIdBinder

    override fun setItemVariableId(itemVariableId: Int) =
        apply { this.itemVariableId = itemVariableId }

    // Uses a fixed data-binding variable id; the argument is ignored.
    override fun setPositionVariableId(positionVariableId: Int) =
        apply { this.positionVariableId = 194 }

    // Uses a fixed data-binding variable id; the argument is ignored.
    override fun setItemCountVariableId(itemCountVariableId: Int) =
        apply { this.itemCountVariableId = 90 }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) =
        apply { this.lifecycleOwner = lifecycleOwner }

    override fun putExtra(variableId: Int, value: Any?) =
        apply { extras.put(variableId, value) }

    // This builder does not accept a handler.
    override fun setHandler(handler: (CollectId) -> Boolean): ItemBinding.Builder<CollectId> =
        throw NullPointerException()

    override fun setOnItemClickListener(viewId: Int, listener: (View, CollectId) -> Unit) =
        apply { clickListeners.put(viewId, listener) }

    override fun build(): ItemBinding<CollectId> =
        with(object : ItemBinding<CollectId> {
            override val layoutResId = this@CollectIdItemBuilder.layoutResId
            override val itemVariableId = this@CollectIdItemBuilder.itemVariableId
            override val positionVariableId = this@CollectIdItemBuilder.positionVariableId
            override val itemCountVariableId = this@CollectIdItemBuilder.itemCountVariableId
            override val lifecycleOwner = this@CollectIdItemBuilder.lifecycleOwner
            // The arrays are copied at build time, so later putExtra or setOnItemClickListener
            // calls on the builder do not reach an already built binding.
            override val extras = this@CollectIdItemBuilder.extras.clone()
            private val filter = this@CollectIdItemBuilder.filter
            private val clickListeners = this@CollectIdItemBuilder.clickListeners.clone()
            override val diffCallback: DiffUtil.ItemCallback<*>? = null

            // The type check runs first, so filter only ever receives a CollectId.
            override fun canHandle(item: Any?) =
                item is CollectId && filter(item)

            override fun onBindViewBinding(
                binding: ViewDataBinding,
                item: Any?,
                position: Int,
                count: Int
            ) {
                // Expects an item that canHandle accepted; the cast throws ClassCastException for
                // any other type.
                bindingAction(binding, item as CollectId, position, count)
            }

            override fun setupClickListeners(view: View, item: Any?) {
                // SparseArray keeps its keys sorted, so listeners are attached in ascending
                // view-id order.
                for (index in 0 until clickListeners.size()) {
                    val viewId = clickListeners.keyAt(index)
                    val listener = clickListeners.valueAt(index)
                    // -1 targets the root view; any other id must exist in the inflated layout, or
                    // the !! throws.
                    val targetView: View = if (viewId == -1) view else view.findViewById<View>(viewId)!!
                    targetView.setOnClickListener { listener(it, item as CollectId) }
                }
            }
        }) {
            // with returns its receiver, so build yields the anonymous binding itself.
            this
        }
}
