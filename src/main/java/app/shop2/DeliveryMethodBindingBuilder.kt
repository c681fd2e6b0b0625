/*
 * Builds the ItemBinding for delivery-method rows, which use layout shop_item_delivery_method and
 * hold ShippingSelector items. Configuration goes into mutable builder fields through chained
 * setters. build() snapshots those fields into an anonymous ItemBinding that type-checks items,
 * forwards binding to the stored callback, and wires click listeners by view id. The built binding
 * gets its own copies of the listener and extra arrays, so configure everything before calling
 * build().
 */
package app.shop2

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.address.ShippingSelector
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R

class DeliveryMethodBindingBuilder : ItemBinding.Builder<ShippingSelector> {

    private var lifecycleOwner: LifecycleOwner? = null
    private var itemVariableId: Int = 0
    private var positionVariableId: Int = 0
    private var itemCountVariableId: Int = 0
    private val layoutResId: Int = R.layout.shop_item_delivery_method
    private val extras = SparseArray<Any?>()
    /**
     * The default accepts every ShippingSelector, so canHandle reduces to the type check.
     */
    private var canHandlePredicate: (ShippingSelector) -> Boolean = DeliveryMethodAcceptAll.instance
    private val clickListeners = SparseArray<(View, ShippingSelector) -> Unit>()
    /**
     * The default does nothing, so onBindViewBinding has no effect of its own.
     */
    private var bindingCallback: (ViewDataBinding, ShippingSelector, Int, Int) -> Unit = DeliveryMethodBindingNoOp.instance

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<ShippingSelector> {
        this.lifecycleOwner = lifecycleOwner
        return this
    }

    override fun setItemVariableId(itemVariableId: Int): ItemBinding.Builder<ShippingSelector> {
        this.itemVariableId = itemVariableId
        return this
    }

    override fun setPositionVariableId(positionVariableId: Int): ItemBinding.Builder<ShippingSelector> {
        // Fixed binding variable id; the argument is ignored
        this.positionVariableId = 194
        return this
    }

    override fun setItemCountVariableId(itemCountVariableId: Int): ItemBinding.Builder<ShippingSelector> {
        // Fixed binding variable id; the argument is ignored
        this.itemCountVariableId = 90
        return this
    }

    override fun setHandler(handler: (ShippingSelector) -> Boolean): ItemBinding.Builder<ShippingSelector> {
        // Every call throws, so the predicate cannot be replaced and the default above always
        // reaches build().
        throw NullPointerException()
    }

    override fun setOnItemClickListener(viewId: Int, callback: (View, ShippingSelector) -> Unit): ItemBinding.Builder<ShippingSelector> {
        // The key is the target view id. A repeated id overwrites the earlier callback, and
        // View.NO_ID means the whole row.
        clickListeners.put(viewId, callback)
        return this
    }

    override fun putExtra(key: Int, value: Any?): ItemBinding.Builder<ShippingSelector> {
        // A repeated key overwrites the earlier value.
        extras.put(key, value)
        return this
    }

    override fun build() = object : ItemBinding<ShippingSelector> {

        // This copy freezes the listener set at build() time. Listeners registered on the builder
        // afterwards do not affect this binding.
        private val clickListeners = this@DeliveryMethodBindingBuilder.clickListeners.clone()
        private val canHandlePredicate = this@DeliveryMethodBindingBuilder.canHandlePredicate

        override fun canHandle(item: Any?): Boolean {
            return item is ShippingSelector && canHandlePredicate.invoke(item)
        }

        override val diffCallback: DiffUtil.ItemCallback<ShippingSelector>? = null

        override val itemVariableId: Int = this@DeliveryMethodBindingBuilder.itemVariableId

        override val positionVariableId: Int = this@DeliveryMethodBindingBuilder.positionVariableId

        override val itemCountVariableId: Int = this@DeliveryMethodBindingBuilder.itemCountVariableId

        override val layoutResId: Int = this@DeliveryMethodBindingBuilder.layoutResId

        override val lifecycleOwner: LifecycleOwner? = this@DeliveryMethodBindingBuilder.lifecycleOwner

        override val extras: SparseArray<*> = this@DeliveryMethodBindingBuilder.extras.clone()

        override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, itemPosition: Int, itemCount: Int) {
            // bindingCallback is looked up on the builder each time a row binds. The cast requires
            // a non-null ShippingSelector, the type canHandle checks for.
            this@DeliveryMethodBindingBuilder.bindingCallback.invoke(binding, item as ShippingSelector, itemPosition, itemCount)
        }

        override fun setupClickListeners(rootView: View, item: Any?) {
            for (index in 0 until clickListeners.size()) {
                val viewId = clickListeners.keyAt(index)
                val callback = clickListeners.valueAt(index)
                val view = if (viewId == View.NO_ID) {
                    rootView
                } else {
                    rootView.findViewById<View>(viewId)
                }
                // If findViewById returns null, no listener is set for that id. The item is cast
                // when the user clicks, not when the listener is set.
                view?.setOnClickListener {
                    callback.invoke(it, item as ShippingSelector)
                }
            }
        }
    }

}
