/*
 * Gathers the layout, binding variable ids, extras and click listeners for voucher rows, then
 * freezes them into an ItemBinding with build(). Setters return the builder so calls can be
 * chained. The extras, listeners, filter and scalar settings are copied when build runs. The
 * binding callback, however, is looked up on the builder each time a row binds.
 */
package app.profile

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.response.VoucherItem

class VoucherItemBindingBuilder : ItemBinding.Builder<VoucherItem> {

    private var lifecycleOwner: LifecycleOwner? = null
    private var itemVariableId = 0
    private var positionVariableId = 0
    private var itemCountVariableId = 0
    /**
     * Fixed row layout; no setter changes it.
     */
    private val layoutResId = R.layout.voucher_item_in_profile
    private val extras = SparseArray<Any>()
    /**
     * Defaults to AlwaysTrueFilter, so every VoucherItem passes canHandle.
     */
    private var handlerFilter: (VoucherItem) -> Boolean = AlwaysTrueFilter
    private val clickListeners = SparseArray<(View, VoucherItem) -> Unit>()
    /**
     * Defaults to NoOpBindingCallback2, so this callback leaves each row's binding untouched.
     */
    private var bindingCallback: (ViewDataBinding, VoucherItem, Int, Int) -> Unit = NoOpBindingCallback2

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<VoucherItem> {
        this.lifecycleOwner = lifecycleOwner
        return this
    }

    override fun setItemVariableId(itemVariableId: Int): ItemBinding.Builder<VoucherItem> {
        this.itemVariableId = itemVariableId
        return this
    }

    // Fixed binding variable id; the argument is ignored
    override fun setPositionVariableId(positionVariableId: Int): ItemBinding.Builder<VoucherItem> {
        this.positionVariableId = 194
        return this
    }

    // Fixed binding variable id; the argument is ignored
    override fun setItemCountVariableId(itemCountVariableId: Int): ItemBinding.Builder<VoucherItem> {
        this.itemCountVariableId = 90
        return this
    }

    override fun putExtra(resId: Int, value: Any?): ItemBinding.Builder<VoucherItem> {
        extras.put(resId, value)
        return this
    }

    override fun setHandler(handlerFilter: (VoucherItem) -> Boolean): ItemBinding.Builder<VoucherItem> {
        throw NullPointerException()
    }

    /**
     * Keyed by view id, where -1 means the row's root view; registering an id again replaces its
     * earlier listener.
     */
    override fun setOnItemClickListener(resId: Int, block: (View, VoucherItem) -> Unit): ItemBinding.Builder<VoucherItem> {
        clickListeners.put(resId, block)
        return this
    }

    override fun build(): ItemBinding<VoucherItem> = object : ItemBinding<VoucherItem> {

        override val itemVariableId: Int = this@VoucherItemBindingBuilder.itemVariableId

        override val positionVariableId: Int = this@VoucherItemBindingBuilder.positionVariableId

        override val itemCountVariableId: Int = this@VoucherItemBindingBuilder.itemCountVariableId

        override val layoutResId: Int = this@VoucherItemBindingBuilder.layoutResId

        override val lifecycleOwner: LifecycleOwner? = this@VoucherItemBindingBuilder.lifecycleOwner

        override val diffCallback: DiffUtil.ItemCallback<VoucherItem>? = null

        // A shallow copy: later putExtra calls don't change this binding, but the stored value
        // objects are shared.
        override val extras: SparseArray<Any> = this@VoucherItemBindingBuilder.extras.clone()

        private val handlerFilter = this@VoucherItemBindingBuilder.handlerFilter

        private val clickListeners = this@VoucherItemBindingBuilder.clickListeners.clone() as SparseArray<(View, VoucherItem) -> Unit>

        // Null and objects that are not vouchers give false before the filter is consulted.
        override fun canHandle(item: Any?): Boolean {
            return item is VoucherItem && handlerFilter(item)
        }

        override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) {
            // Assumes canHandle accepted the item; any other type fails the cast.
            bindingCallback(binding, item as VoucherItem, position, itemCount)

        }

        override fun setupClickListeners(view: View, item: Any?) {
            for (i in 0 until clickListeners.size()) {
                val key = clickListeners.keyAt(i)
                val listener = clickListeners.valueAt(i)
                val clickedView: View = if (key == -1) {
                    view
                } else {
                    // Every key other than -1 must exist in the row layout, or the assertion
                    // throws.
                    view.findViewById<View>(key)!!
                }

                // Each click passes the clicked view and this row's item to the listener.
                clickedView.setOnClickListener { listener(it, item as VoucherItem) }
            }
        }
    }
}
