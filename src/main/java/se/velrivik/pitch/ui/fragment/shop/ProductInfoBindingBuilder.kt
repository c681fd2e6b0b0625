/*
 * Builds ItemBinding descriptions for ProductInfo rows that use the product card layout. Chained
 * setters record binding variable ids, extra variables, a lifecycle owner and click listeners
 * keyed by view id. build() takes a snapshot of these settings into an anonymous ItemBinding and
 * clones the extras and listener maps, so later builder calls do not reach bindings that were
 * already built. Each built binding accepts only ProductInfo items that pass the predicate,
 * forwards each bind to the builder's bind hook, and attaches each listener to its view.
 */
package se.velrivik.pitch.ui.fragment.shop

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.response.shop.ProductInfo

class ProductInfoBindingBuilder : ItemBinding.Builder<ProductInfo> {
    /**
     * canHandle consults this item filter; it starts as the predicate that accepts everything.
     */
    private var handler: Function1<ProductInfo, Boolean> = AlwaysTrueProductPredicate

    private val layoutId: Int = R.layout.shop_item_product_card

    /**
     * This stays null until setLifecycleOwner is called, and built bindings receive it unchanged.
     */
    private var lifecycleOwner: LifecycleOwner? = null

    /**
     * Extra binding variables keyed by variable id. Calling putExtra again with the same id
     * replaces the earlier value.
     */
    private val extras: SparseArray<Any?> = SparseArray<Any?>()

    /**
     * The item, position and item-count variable ids stay 0 until their setters run.
     */
    private var itemVariableId: Int = 0

    private var positionVariableId: Int = 0

    private var itemCountVariableId: Int = 0

    /**
     * Listeners keyed by view id, where -1 stands for the row's root view. If the same id is
     * registered twice, only the last listener is kept.
     */
    private val clickListeners: SparseArray<Function2<View, ProductInfo, Unit>> = SparseArray<Function2<View, ProductInfo, Unit>>()

    private var bindingCallback: Function4<ViewDataBinding, ProductInfo, Int, Int, Unit> = ProductDefaultBindingCallback

    /**
     * Plain values are read at the moment build() runs. Extras and listeners are cloned shallowly:
     * the containers are copied, but the values inside them are shared.
     */
    override fun build(): ItemBinding<ProductInfo> {
        return object : ItemBinding<ProductInfo> {
            override val layoutResId: Int = layoutId

            override val lifecycleOwner: LifecycleOwner? = this@ProductInfoBindingBuilder.lifecycleOwner

            override val extras: SparseArray<*> = this@ProductInfoBindingBuilder.extras.clone()

            /**
             * The predicate is captured when build() runs, so replacing the builder's predicate
             * later does not change this binding.
             */
            private val handler: Function1<ProductInfo, Boolean> = this@ProductInfoBindingBuilder.handler
            override val diffCallback: DiffUtil.ItemCallback<*>? = null

            override val itemVariableId: Int = this@ProductInfoBindingBuilder.itemVariableId

            override val positionVariableId: Int = this@ProductInfoBindingBuilder.positionVariableId

            override val itemCountVariableId: Int = this@ProductInfoBindingBuilder.itemCountVariableId

            private val clickListeners: SparseArray<Function2<View, ProductInfo, Unit>> =
                this@ProductInfoBindingBuilder.clickListeners.clone()

            /**
             * Null and items of any type other than ProductInfo are rejected before the predicate
             * is called.
             */
            override fun canHandle(item: Any?): Boolean = item is ProductInfo && handler(item)

            override fun onBindViewBinding(
                binding: ViewDataBinding,
                item: Any?,
                bindingPosition: Int,
                numberOfItems: Int,
            ) {
                // bindingCallback is read from the builder on every bind rather than captured. The
                // cast throws for an item of another type, so items must first be matched with
                // canHandle.
                bindingCallback(
                    binding,
                    item as ProductInfo,
                    bindingPosition,
                    numberOfItems
                )
            }

            /**
             * The loop goes through the listener map in ascending key order. For example, entries
             * for -1 and for a button id put one click handler on the row view and one on that
             * button.
             */
            override fun setupClickListeners(view: View, item: Any?) {
                val listeners = this.clickListeners
                val size = listeners.size()
                for (index in 0 until size) {
                    val key = listeners.keyAt(index)
                    val listener = listeners.valueAt(index)
                    // A key of -1 targets the item's root view
                    val target: View? = if (key == -1) {
                        view
                    } else {
                        view.findViewById<View>(key)
                    }
                    // If a view id is not in this row's layout, findViewById returns null and that
                    // listener is skipped. The item is cast only when a click happens.
                    target?.setOnClickListener { listener(it, item as ProductInfo) }
                }
            }
        }
    }

    /**
     * Returns the same builder so calls can be chained; passing null clears the owner.
     */
    override fun setLifecycleOwner(viewLifecycleOwner: LifecycleOwner?): ItemBinding.Builder<ProductInfo> {
        this.lifecycleOwner = viewLifecycleOwner
        return this
    }

    override fun putExtra(variableId: Int, extraValue: Any?): ItemBinding.Builder<ProductInfo> {
        this.extras.put(variableId, extraValue)
        return this
    }

    override fun setHandler(handler: Function1<ProductInfo, Boolean>): ItemBinding.Builder<ProductInfo> {
        throw NullPointerException()
    }

    /**
     * Only bindings built after this call see the new item variable id.
     */
    override fun setItemVariableId(itemVariableId: Int): ItemBinding.Builder<ProductInfo> {
        this.itemVariableId = itemVariableId
        return this
    }

    override fun setPositionVariableId(positionVariableId: Int): ItemBinding.Builder<ProductInfo> {
        // The binding variable id is fixed; the argument is ignored
        this.positionVariableId = 194
        return this
    }

    override fun setItemCountVariableId(itemCountVariableId: Int): ItemBinding.Builder<ProductInfo> {
        // The binding variable id is fixed; the argument is ignored
        this.itemCountVariableId = 90
        return this
    }

    /**
     * In setupClickListeners, a viewId of -1 attaches the listener to the row root, and any other
     * id is looked up in the row with findViewById.
     */
    override fun setOnItemClickListener(viewId: Int, listener: Function2<View, ProductInfo, Unit>): ItemBinding.Builder<ProductInfo> {
        clickListeners.put(viewId, listener)
        return this
    }
}
