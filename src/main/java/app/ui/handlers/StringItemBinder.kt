/*
 * Configures and builds ItemBinding instances for plain String items shown with the subscription
 * benefit layout. Builder methods return the builder itself so calls can be chained. build()
 * freezes the current values into an anonymous binding and copies the extras and click listener
 * maps. That binding accepts only String items that pass its filter, hands each bind to the
 * builder's bind action, and sets click listeners on the root view or on child views picked by id.
 */
package app.ui.handlers

import android.util.SparseArray
import android.view.View
import androidx.core.util.forEach
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R

class StringItemBinder : ItemBinding.Builder<String> {

    /**
     * Public, so it can be set directly as well as through setItemVariableId; build() reads
     * whatever value it holds at that moment.
     */
    var itemVariableId = 0

    private var positionVariableId = 0

    private var itemCountVariableId = 0

    private val layoutResId = R.layout.item_subscription_benefit

    private val extras: SparseArray<Any> = SparseArray()

    private val clickListeners: SparseArray<(View, String) -> Unit> = SparseArray()

    var lifecycleOwner: LifecycleOwner? = null

    private var canHandleFilter: (String) -> Boolean = { true }

    private var bindAction: (ViewDataBinding, String, Int, Int) -> Unit = { _, _, _, _ -> }

    override fun build(): ItemBinding<String> = object : ItemBinding<String> {

        // Cloned here so that listeners registered on the builder after build() stay out of this
        // binding.
        private val clickListeners = this@StringItemBinder.clickListeners.clone()

        override val itemVariableId: Int = this@StringItemBinder.itemVariableId

        override val positionVariableId: Int = this@StringItemBinder.positionVariableId

        override val itemCountVariableId: Int = this@StringItemBinder.itemCountVariableId

        override val layoutResId: Int = this@StringItemBinder.layoutResId

        override val lifecycleOwner: LifecycleOwner? = this@StringItemBinder.lifecycleOwner

        override val extras: SparseArray<Any> = this@StringItemBinder.extras.clone()

        private val canHandleFilter: (String) -> Boolean = this@StringItemBinder.canHandleFilter

        override val diffCallback: DiffUtil.ItemCallback<*>? = null

        // Items that are not Strings, null included, are rejected before the filter runs.
        override fun canHandle(item: Any?) = item is String && canHandleFilter(item)

        override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) {
            // Uses the builder's current bindAction on every bind; the item must be a String or
            // the cast throws.
            this@StringItemBinder.bindAction(binding, item as String, position, itemCount)
        }

        override fun setupClickListeners(view: View, item: Any?) {
            // View.NO_ID selects the item root; other ids are looked up inside it and must exist,
            // since the result is asserted non-null.
            clickListeners.forEach { viewId, listener ->
                val v: View = if (viewId == View.NO_ID) view else view.findViewById(viewId)!!
                v.setOnClickListener { listener(it, item as String) }
            }
        }
    }

    override fun putExtra(key: Int, value: Any?): StringItemBinder = apply {
        this.extras.put(key, value)
    }

    override fun setHandler(handler: (String) -> Boolean): StringItemBinder = throw NullPointerException()

    // The given id is ignored; a fixed binding variable id is used.
    override fun setItemCountVariableId(variableId: Int): StringItemBinder = apply {
        this.itemCountVariableId = 90
    }

    override fun setItemVariableId(variableId: Int): StringItemBinder = apply {
        this.itemVariableId = variableId
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): StringItemBinder = apply {
            this.lifecycleOwner = lifecycleOwner
        }

    override fun setOnItemClickListener(viewId: Int, listener: (View, String) -> Unit): StringItemBinder = apply {
        this.clickListeners.put(viewId, listener)
    }

    // The given id is ignored; a fixed binding variable id is used.
    override fun setPositionVariableId(variableId: Int): StringItemBinder = apply {
        this.positionVariableId = 194
    }
}
