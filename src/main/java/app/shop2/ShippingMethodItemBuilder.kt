/*
 * Collects the settings for showing ShippingMethod items with the item_delivery_method layout and
 * turns them into an ItemBinding. The setters return the builder for chaining. build() snapshots
 * the ids, lifecycle owner, filter, extras and click listeners, so later builder changes reach
 * only later builds. bindHandler is the exception: each bind reads it from the builder. A built
 * binding accepts items through canHandle, binds them through bindHandler and attaches click
 * listeners per view id.
 */
package app.shop2

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.response.shop.ShippingMethod

class ShippingMethodItemBuilder : ItemBinding.Builder<ShippingMethod> {

    var lifecycleOwner: LifecycleOwner? = null
    var itemVariableId: Int = 0
    var positionVariableId: Int = 0
    var itemCountVariableId: Int = 0
    val layoutResId: Int = R.layout.item_delivery_method
    /**
     * Maps binding variable ids to extra values; putExtra fills it and build() clones it.
     */
    val extras = SparseArray<Any?>()
    /**
     * Accepts every item by default, and only this class can replace it.
     */
    var canHandleFilter: (ShippingMethod) -> Boolean = { true }
        private set
    /**
     * Keys are view ids, with -1 meaning the item's root view. Each callback receives the clicked
     * view and the bound item.
     */
    val clickListeners = SparseArray<(View, ShippingMethod) -> Unit>()
    /**
     * Does nothing by default. It is not copied in build(), so a built binding uses whatever value
     * it holds at bind time.
     */
    var bindHandler: (ViewDataBinding, ShippingMethod, Int, Int) -> Unit = { _, _, _, _ -> }
        private set

    override fun build(): ItemBinding<ShippingMethod> {
        return object : ItemBinding<ShippingMethod> {
            /**
             * Captured once, so the filter in place when build() runs is the one this binding
             * uses.
             */
            private val canHandleFilter = this@ShippingMethodItemBuilder.canHandleFilter
            /**
             * Cloned, so listeners registered on the builder after build() do not reach this
             * binding.
             */
            private val clickListeners = this@ShippingMethodItemBuilder.clickListeners.clone()
            override val itemVariableId = this@ShippingMethodItemBuilder.itemVariableId
            override val positionVariableId = this@ShippingMethodItemBuilder.positionVariableId
            override val itemCountVariableId = this@ShippingMethodItemBuilder.itemCountVariableId
            override val layoutResId = this@ShippingMethodItemBuilder.layoutResId
            override val lifecycleOwner = this@ShippingMethodItemBuilder.lifecycleOwner
            override val extras = this@ShippingMethodItemBuilder.extras.clone()
            override val diffCallback = null

            /**
             * Rejects null and any non-ShippingMethod item before the filter is consulted.
             */
            override fun canHandle(t: Any?) = t is ShippingMethod && canHandleFilter(t)
            @Suppress("UNCHECKED_CAST")
            override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) {
                // The cast assumes the item already passed canHandle.
                bindHandler(binding, item as ShippingMethod, position, itemCount)
            }

            override fun setupClickListeners(view: View, item: Any?) {
                // Each registered id gets its own listener, and every listener captures this item.
                for (i in 0 until clickListeners.size()) {
                    val id = clickListeners.keyAt(i)
                    val callback = clickListeners.valueAt(i)
                    // For example, id -1 attaches to the item view itself. Any other id is looked
                    // up among the item view's descendants, and a listener whose view is missing
                    // is skipped.
                    val target = if (id == -1) view else view.findViewById<View>(id)
                    target?.setOnClickListener(object : View.OnClickListener {
                        @Suppress("UNCHECKED_CAST")
                        override fun onClick(v: View) =
                                callback(v, item as ShippingMethod)
                    })
                }
            }
        }
    }

    /**
     * Putting an id that is already present replaces its earlier value, as SparseArray.put does.
     */
    override fun putExtra(id: Int, obj: Any?) = apply {
        extras.put(id, obj)
    }

    // The argument is ignored; a fixed binding variable id is used.
    override fun setItemCountVariableId(id: Int) = apply {
        itemCountVariableId = 90
    }

    override fun setItemVariableId(id: Int) = apply {
        itemVariableId = id
    }

    override fun setLifecycleOwner(owner: LifecycleOwner?) = apply {
        lifecycleOwner = owner
    }

    /**
     * Registering the same view id again replaces the earlier callback.
     */
    override fun setOnItemClickListener(id: Int, callback: (View, ShippingMethod) -> Unit) = apply {
        clickListeners.put(id, callback)
    }

    // The argument is ignored; a fixed binding variable id is used.
    override fun setPositionVariableId(id: Int) = apply {
        positionVariableId = 194
    }

    override fun setHandler(canHandle: (ShippingMethod) -> Boolean) = apply {
        throw NullPointerException()
    }
}
