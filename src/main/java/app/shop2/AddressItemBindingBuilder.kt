/*
 * Collects settings for the address selector list item and freezes them into an ItemBinding. The
 * setters store the lifecycle owner, binding variable ids, extras and per-view click listeners,
 * and each returns the builder so calls can be chained. build() clones the listener and extras
 * arrays and copies the other values, so later setter calls do not change a binding that has
 * already been built. The built object checks the item type, runs the binding action and attaches
 * click listeners when a view is bound.
 */
package app.shop2

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.response.shop.Address

class AddressItemBindingBuilder : ItemBinding.Builder<Address> {

    private var lifecycleOwner: LifecycleOwner? = null
    private var extras = SparseArray<Any?>()
    /**
     * The default accepts every Address.
     */
    private var canHandlePredicate: (Address) -> Boolean = AlwaysTruePredicate
    /**
     * These ids stay 0 until the matching setter is called.
     */
    private var itemVariableId: Int = 0
    private var positionVariableId: Int = 0
    private var itemCountVariableId: Int = 0

    /**
     * Keyed by view id; the key View.NO_ID means the root item view, as setupClickListeners reads
     * it.
     */
    private val clickListeners = SparseArray<(View, Address) -> Unit>()
    /**
     * The default callback does nothing.
     */
    private var bindingAction: (ViewDataBinding, Address, position: Int, itemCount: Int) -> Unit =
        NoOpBindingCallback
    private val layoutResId = R.layout.item_shop_address_selector

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<Address> = apply {
        this.lifecycleOwner = lifecycleOwner
    }

    override fun setHandler(canHandlePredicate: (Address) -> Boolean): ItemBinding.Builder<Address> =
        throw NullPointerException()

    override fun setItemVariableId(itemVariableId: Int): ItemBinding.Builder<Address> = apply {
        this.itemVariableId = itemVariableId
    }

    override fun setPositionVariableId(positionVariableId: Int): ItemBinding.Builder<Address> = apply {
        this.positionVariableId = positionVariableId
    }

    override fun setItemCountVariableId(itemCountVariableId: Int): ItemBinding.Builder<Address> = apply {
        this.itemCountVariableId = itemCountVariableId
    }

    override fun putExtra(key: Int, value: Any?): ItemBinding.Builder<Address> = apply {
        extras.put(key, value)
    }


    /**
     * Putting a second listener under the same id replaces the first one.
     */
    override fun setOnItemClickListener(id: Int, listener: (View, Address) -> Unit): ItemBinding.Builder<Address> = apply {
        clickListeners.put(id, listener)

    }

    override fun build(): ItemBinding<Address> = object : ItemBinding<Address> {

        // Shallow clone taken at build time, so the binding keeps its own snapshot of the
        // listeners.
        private val clickListeners = this@AddressItemBindingBuilder.clickListeners.clone()

        override val itemVariableId: Int = this@AddressItemBindingBuilder.itemVariableId
        override val positionVariableId: Int = this@AddressItemBindingBuilder.positionVariableId
        override val itemCountVariableId: Int = this@AddressItemBindingBuilder.itemCountVariableId
        override val layoutResId: Int = this@AddressItemBindingBuilder.layoutResId
        override val lifecycleOwner: LifecycleOwner? = this@AddressItemBindingBuilder.lifecycleOwner
        override val extras: SparseArray<*> = this@AddressItemBindingBuilder.extras.clone()
        // Null means this binding supplies no diff callback.
        override val diffCallback: DiffUtil.ItemCallback<*>? = null

        private val canHandlePredicate = this@AddressItemBindingBuilder.canHandlePredicate

        override fun canHandle(item: Any?): Boolean {
            // Null and non-Address items are rejected before the predicate runs, so the predicate
            // only ever sees an Address.
            return item is Address && canHandlePredicate(item)
        }

        override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) {
            // The cast throws ClassCastException for a non-Address item, so an item must pass
            // canHandle first.
            bindingAction(
                binding,
                item as Address,
                position,
                itemCount
            )
        }

        override fun setupClickListeners(view: View, item: Any?) {

            val clickListenerMap = clickListeners

            // Walks the SparseArray by index. For example, with keys NO_ID and a button id, both
            // the root view and that button get a listener.
            for (index in 0 until clickListenerMap.size()) {
                val viewId = clickListenerMap.keyAt(index)
                val listener = clickListenerMap.valueAt(index)

                // findViewById returns null when the id is not in this layout, and the safe call
                // then skips that entry.
                val clickableView = if (viewId == View.NO_ID) view else view.findViewById<View>(viewId)
                clickableView?.setOnClickListener(
                    ItemClickListener(
                        listener,
                        item
                    )
                )
            }
        }
    }

    /**
     * Stores the item as Any? and casts it only on click, which throws if the item is not an
     * Address.
     */
    class ItemClickListener(
        private val listener: (View, Address) -> Unit,
        private val item: Any?
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            listener(view, item as Address)
        }
    }
}
