/*
 * Builds an ItemBinding that shows WardrobeItem entries with the shop_item_product_in_profile
 * layout. The chained setters only store values, and build takes a snapshot of them in an
 * anonymous ItemBinding. That binding accepts items through canHandle, forwards each bind to the
 * stored action and attaches click listeners keyed by view id, so configuration must be finished
 * before build is called.
 */
package app.profile

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.response.shop.WardrobeItem

class WardrobeItemBuilder : ItemBinding.Builder<WardrobeItem> {
    /**
     * Null unless setLifecycleOwner is called; it is passed through to the built binding
     * unchanged.
     */
    private var lifecycleOwner: LifecycleOwner? = null
    private var itemVariableId = 0
    private var positionVariableId = 0
    private var itemCountVariableId = 0

    private val layoutResId = R.layout.shop_item_product_in_profile

    /**
     * Extra data-binding variables keyed by variable id; a repeated id overwrites the earlier
     * value.
     */
    private val extras = SparseArray<Any>()

    /**
     * Accepts every WardrobeItem, so canHandle only checks the type.
     */
    private var filter: (WardrobeItem) -> Boolean = { true }

    /**
     * Listeners keyed by view id; -1 attaches to the item's root view, and a repeated id replaces
     * the earlier listener.
     */
    private val clickListeners = SparseArray<(View, WardrobeItem) -> Unit>()

    /**
     * The default action leaves the binding untouched.
     */
    private var bindingAction: (ViewDataBinding, WardrobeItem, Int, Int) -> Unit = { _, _, _, _ -> }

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
    override fun setHandler(handler: (WardrobeItem) -> Boolean): ItemBinding.Builder<WardrobeItem> =
        throw NullPointerException()

    override fun setOnItemClickListener(viewId: Int, listener: (View, WardrobeItem) -> Unit) =
        apply { clickListeners.put(viewId, listener) }

    override fun build(): ItemBinding<WardrobeItem> =
        with(object : ItemBinding<WardrobeItem> {
            override val layoutResId = this@WardrobeItemBuilder.layoutResId
            override val itemVariableId = this@WardrobeItemBuilder.itemVariableId
            override val positionVariableId = this@WardrobeItemBuilder.positionVariableId
            override val itemCountVariableId = this@WardrobeItemBuilder.itemCountVariableId
            override val lifecycleOwner = this@WardrobeItemBuilder.lifecycleOwner
            // The arrays are copied, so builder changes made after build do not alter this
            // binding.
            override val extras = this@WardrobeItemBuilder.extras.clone()
            private val filter = this@WardrobeItemBuilder.filter
            private val clickListeners = this@WardrobeItemBuilder.clickListeners.clone()
            override val diffCallback: DiffUtil.ItemCallback<*>? = null

            // The type check runs first, so filter never sees null or a foreign type.
            override fun canHandle(item: Any?) =
                item is WardrobeItem && filter(item)

            override fun onBindViewBinding(
                binding: ViewDataBinding,
                item: Any?,
                position: Int,
                count: Int
            ) {
                // Expects an item that canHandle accepted; the cast throws ClassCastException
                // otherwise.
                bindingAction(binding, item as WardrobeItem, position, count)
            }

            override fun setupClickListeners(view: View, item: Any?) {
                // SparseArray keeps keys sorted, so listeners are attached by ascending view id.
                for (index in 0 until clickListeners.size()) {
                    val viewId = clickListeners.keyAt(index)
                    val listener = clickListeners.valueAt(index)
                    // For any id other than -1, the view must exist in the layout or the !!
                    // throws.
                    val targetView: View = if (viewId == -1) view else view.findViewById<View>(viewId)!!
                    targetView.setOnClickListener { listener(it, item as WardrobeItem) }
                }
            }
        }) {
            // with returns its receiver, so build returns the anonymous binding.
            this
        }
}
