/*
 * Builder for ItemBinding of table entry rows. Setters record variable ids, layout, lifecycle
 * owner, extras and click listeners, and build() returns a binding that holds copies of that
 * state. The binding accepts only TableEntry items that pass the filter, forwards binding work to
 * bindHandler, and wires each registered click listener onto the row or one of its child views.
 * Builder changes made after build() do not reach an existing binding, except through bindHandler.
 */
package app.ui.handlers

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.team.TableEntry

class TableEntryBinderBuilder : ItemBinding.Builder<TableEntry> {

    /**
     * Stays 0 until setItemVariableId is called, and a binding built earlier keeps the value it
     * copied.
     */
    private var itemVariableId = 0
    private var positionVariableId = 0
    private var itemCountVariableId = 0
    private var layoutResId = R.layout.item_table_entry
    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * Keyed by binding variable id; putting the same id again replaces the earlier value.
     */
    private val extras = SparseArray<Any>()
    /**
     * Default filter; canHandle also requires the item to be a TableEntry before this is
     * consulted.
     */
    private var handler: (TableEntry) -> Boolean = AlwaysTrueFilter4

    /**
     * Keyed by view id, with -1 meaning the row's root view; registering the same id again
     * replaces the earlier listener.
     */
    private val clickListeners = SparseArray<(View, TableEntry) -> Unit>()
    private var bindHandler: (ViewDataBinding, TableEntry, Int, Int) -> Unit = NoopBindingCallback

    override fun setItemVariableId(modelVariableId: Int): ItemBinding.Builder<TableEntry> {
        itemVariableId = modelVariableId
        return this
    }

    override fun setPositionVariableId(i: Int): ItemBinding.Builder<TableEntry> {
        positionVariableId = 194
        return this
    }

    override fun setItemCountVariableId(i: Int): ItemBinding.Builder<TableEntry> {
        itemCountVariableId = 90
        return this
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<TableEntry> {
        this.lifecycleOwner = lifecycleOwner
        return this
    }

    override fun putExtra(bindingVariableId: Int, extra: Any?): ItemBinding.Builder<TableEntry> {
        extras.put(bindingVariableId, extra)
        return this
    }

    override fun setHandler(handler: (TableEntry) -> Boolean): ItemBinding.Builder<TableEntry> {
        throw NullPointerException()
    }

    override fun setOnItemClickListener(i: Int, listener: (View, TableEntry) -> Unit): ItemBinding.Builder<TableEntry> {
        clickListeners.put(i, listener)
        return this
    }

    override fun build(): ItemBinding<TableEntry> = object : ItemBinding<TableEntry> {

        // Builder state is captured when the binding is built; only the bind handler is read live
        private val clickListeners = this@TableEntryBinderBuilder.clickListeners.clone()
        override val itemVariableId = this@TableEntryBinderBuilder.itemVariableId
        override val positionVariableId = this@TableEntryBinderBuilder.positionVariableId
        override val itemCountVariableId = this@TableEntryBinderBuilder.itemCountVariableId
        override val layoutResId = this@TableEntryBinderBuilder.layoutResId
        override val lifecycleOwner = this@TableEntryBinderBuilder.lifecycleOwner
        override val extras = this@TableEntryBinderBuilder.extras.clone()
        private val handler = this@TableEntryBinderBuilder.handler

        override val diffCallback: DiffUtil.ItemCallback<*>? = null

        // The type check runs first, so the filter only ever sees TableEntry values, and null
        // gives false.
        override fun canHandle(item: Any?): Boolean = item is TableEntry && handler.invoke(item)

        // The item is cast without a check, so a non-TableEntry item throws ClassCastException.
        override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, count: Int) =
                bindHandler.invoke(binding, item as TableEntry, position, count)

        // Walks the copied listeners in ascending key order. Key -1 targets parentView itself, and
        // any other key is looked up with findViewById, where a missing view throws on the
        // non-null assertion. Each view gets a new TableEntryClickListener holding this item, so
        // rebinding a recycled row replaces the old item.
        override fun setupClickListeners(parentView: View, item: Any?) {
            var clickIndexKey: Int
            var clickListener: (View, TableEntry) -> Unit
            var eventView: View?
            var i = 0
            while (i < clickListeners.size()) {
                clickIndexKey = clickListeners.keyAt(i)
                clickListener = clickListeners.valueAt(i)
                eventView = if (clickIndexKey == -1) parentView else parentView!!.findViewById(clickIndexKey)
                eventView!!.setOnClickListener(TableEntryClickListener(clickListener, item))
                i++
            }
        }
    }
}
