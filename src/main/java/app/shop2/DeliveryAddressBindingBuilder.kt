/*
 * Builds the list item binding for RemoteAddressStore rows, inflated from
 * shop_item_delivery_address. The setters fill in builder state and return the builder for
 * chaining. build() takes a copy of that state into an anonymous ItemBinding that filters items by
 * type, forwards binding to bindingCallback, and attaches click listeners by view id. The handler
 * predicate and bind callback keep their defaults, because nothing here replaces them.
 */
package app.shop2

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R
import app.address.RemoteAddressStore

class DeliveryAddressBindingBuilder : ItemBinding.Builder<RemoteAddressStore> {
    /**
     * Nullable; it is copied to the built binding as is.
     */
    private var lifecycleOwner: LifecycleOwner? = null

    /**
     * 0 until setItemVariableId supplies a value.
     */
    private var itemVariableId = 0

    /**
     * 0 unless setPositionVariableId is called.
     */
    private var positionVariableId = 0

    private var itemCountVariableId = 0

    private val layoutResId: Int = R.layout.shop_item_delivery_address

    /**
     * Extra binding variables by variable id; a repeated id overwrites the earlier value.
     */
    private val extras: SparseArray<Any?> = SparseArray()

    /**
     * This can't be replaced, because setHandler throws, so every RemoteAddressStore item is
     * accepted.
     */
    private var canHandlePredicate: Function1<RemoteAddressStore, Boolean> = DeliveryAddressAlwaysTrue

    /**
     * View id to listener; -1 means the row's root view, and a repeated id overwrites the earlier
     * listener.
     */
    private val clickListeners: SparseArray<Function2<View, RemoteAddressStore, Unit>> = SparseArray()

    /**
     * Never reassigned here, so binding a delivery row does nothing by default.
     */
    private var bindingCallback: Function4<ViewDataBinding, RemoteAddressStore, Int, Int, Unit> = DeliveryBindingNoOp

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<RemoteAddressStore> {
        this.lifecycleOwner = lifecycleOwner
        return this
    }

    override fun setItemVariableId(itemVariableId: Int): ItemBinding.Builder<RemoteAddressStore> {
        this.itemVariableId = itemVariableId
        return this
    }

    override fun setPositionVariableId(positionVariableId: Int): ItemBinding.Builder<RemoteAddressStore> {
        // Fixed binding variable id; the argument is ignored.
        this.positionVariableId = 194
        return this
    }

    override fun setItemCountVariableId(itemCountVariableId: Int): ItemBinding.Builder<RemoteAddressStore> {
        // Fixed binding variable id; the argument is ignored.
        this.itemCountVariableId = 90
        return this
    }

    override fun putExtra(id: Int, value: Any?): ItemBinding.Builder<RemoteAddressStore> {
        extras.put(id, value)
        return this
    }

    /**
     * Always throws NullPointerException without storing the handler, which also breaks any call
     * chain passing through it.
     */
    override fun setHandler(handler: Function1<RemoteAddressStore, Boolean>): ItemBinding.Builder<RemoteAddressStore> {
        throw NullPointerException()
    }

    /**
     * Passing -1 as viewId attaches the listener to the row's root view.
     */
    override fun setOnItemClickListener(viewId: Int, listener: Function2<View, RemoteAddressStore, Unit>): ItemBinding.Builder<RemoteAddressStore> {
        clickListeners.put(viewId, listener)
        return this
    }

    // The built binding keeps a snapshot of the builder's settings; only the bind callback is read live.
    override fun build(): ItemBinding<RemoteAddressStore> = object : ItemBinding<RemoteAddressStore> {
        // Copied, so later registrations on the builder do not affect this binding.
        private val clickListeners = this@DeliveryAddressBindingBuilder.clickListeners.clone()

        override val itemVariableId = this@DeliveryAddressBindingBuilder.itemVariableId

        override val positionVariableId = this@DeliveryAddressBindingBuilder.positionVariableId

        override val itemCountVariableId = this@DeliveryAddressBindingBuilder.itemCountVariableId

        override val layoutResId = this@DeliveryAddressBindingBuilder.layoutResId

        override val lifecycleOwner = this@DeliveryAddressBindingBuilder.lifecycleOwner

        // Copied, so putExtra calls after build() are not seen here.
        override val extras = this@DeliveryAddressBindingBuilder.extras.clone()

        private val canHandlePredicate = this@DeliveryAddressBindingBuilder.canHandlePredicate

        // Other item types are rejected before the predicate runs, so it only ever sees
        // RemoteAddressStore.
        override fun canHandle(item: Any?): Boolean = item is RemoteAddressStore && canHandlePredicate(item)

        // No DiffUtil callback is supplied for these items.
        override val diffCallback: androidx.recyclerview.widget.DiffUtil.ItemCallback<RemoteAddressStore>? = null

        // The item must be one that canHandle accepted; null or a different type makes the cast
        // throw.
        override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) {
            bindingCallback(binding, item as RemoteAddressStore, position, itemCount)
        }

        // Each stored listener goes to the root view when its id is -1, and otherwise to the child
        // found by that id. A missing child is skipped through the safe call. A new
        // DeliveryAddressClickListener wraps the listener and the item each time this runs.
        override fun setupClickListeners(view: View, item: Any?) {
            for (index in 0 until clickListeners.size()) {
                val id = clickListeners.keyAt(index)
                val listener = clickListeners.valueAt(index)
                (if (id == -1) view else view.findViewById<View>(id))?.setOnClickListener(DeliveryAddressClickListener(listener, item))
            }
        }
    }
}
