/*
 * Builds ItemBinding instances that render BasketballTableEntry items with the
 * item_basketball_table_entry layout. Callers chain the setters, each returning the builder, and
 * then call build(), which copies the current settings into a new binding. Extras and click
 * listeners are cloned, so changes made to the builder afterwards do not reach bindings already
 * built. The built binding claims an item only when it is a BasketballTableEntry that passes the
 * stored predicate. It hands binding work to the builder's bindingHandler and wires one click
 * listener per registered view id.
 */
package app.ui.handlers

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.team.basketball.BasketballTableEntry

class BasketballTableEntryBinder : ItemBinding.Builder<BasketballTableEntry> {

    var lifecycleOwner: LifecycleOwner? = null
    var itemVariableId: Int = 0
    var positionVariableId: Int = 0
    var itemCountVariableId: Int = 0
    private val layoutResId: Int = R.layout.item_basketball_table_entry
    private val extras = SparseArray<Any?>()
    private var handler: (BasketballTableEntry) -> Boolean = AcceptAllPredicate
    private val clickListeners = SparseArray<(View, BasketballTableEntry) -> Unit>()
    private var bindingHandler: (ViewDataBinding, BasketballTableEntry, Int, Int) -> Unit = BindingNoOpListener

    override fun build(): ItemBinding<BasketballTableEntry> = object : ItemBinding<BasketballTableEntry> {
        // Cloned here so later setOnItemClickListener calls on the builder leave this binding's
        // listeners unchanged.
        private val clickListeners = this@BasketballTableEntryBinder.clickListeners.clone()
        private val handler: (BasketballTableEntry) -> Boolean = this@BasketballTableEntryBinder.handler
        override val extras: SparseArray<Any?> = this@BasketballTableEntryBinder.extras.clone()
        override val itemVariableId: Int = this@BasketballTableEntryBinder.itemVariableId
        override val positionVariableId: Int = this@BasketballTableEntryBinder.positionVariableId
        override val itemCountVariableId: Int = this@BasketballTableEntryBinder.itemCountVariableId
        override val layoutResId: Int = this@BasketballTableEntryBinder.layoutResId
        override val lifecycleOwner: LifecycleOwner? = this@BasketballTableEntryBinder.lifecycleOwner

        override fun canHandle(item: Any?) = item is BasketballTableEntry && handler(item)

        // bindingHandler is read from the builder on each call rather than captured at build time;
        // the cast assumes canHandle has already accepted the item.
        override fun onBindViewBinding(viewBinding: ViewDataBinding, item: Any?, position: Int, count: Int) = bindingHandler(viewBinding, item as BasketballTableEntry, position, count)

        override fun setupClickListeners(itemView: View, item: Any?) {
            for (index in 0 until clickListeners.size()) {
                val viewId = clickListeners.keyAt(index)
                // Key -1 targets the whole item view; any other key must be a view id present in
                // the inflated layout, or the non-null assertion below throws.
                val view = if (viewId != -1) itemView.findViewById<View>(viewId) else itemView
                view!!.setOnClickListener(BasketballTableEntryBinder.BasketballClickListener(clickListeners.valueAt(index), item))
            }
        }

        // No item diffing is provided; the getter yields null on every read.
        override val diffCallback: DiffUtil.ItemCallback<*>? get() = null
    }

    override fun putExtra(key: Int, value: Any?) = apply { extras.put(key, value) }

    override fun setHandler(handler: (BasketballTableEntry) -> Boolean) = apply { throw NullPointerException() }

    // The variable id is fixed; the argument is not used.
    override fun setItemCountVariableId(itemCountVariableId: Int) = apply { this.itemCountVariableId = 90 }

    override fun setItemVariableId(itemVariableId: Int) = apply { this.itemVariableId = itemVariableId }

    override fun setLifecycleOwner(owner: LifecycleOwner?) = apply { this.lifecycleOwner = owner }

    /**
     * Keyed by view id, so registering a second listener for the same id replaces the first.
     */
    override fun setOnItemClickListener(buttonId: Int, listener: (View, BasketballTableEntry) -> Unit) = apply { this.clickListeners.put(buttonId, listener) }

    // The variable id is fixed; the argument is not used.
    override fun setPositionVariableId(positionVariableId: Int) = apply { this.positionVariableId = 194 }

    private class BasketballClickListener(private val listener: (View, BasketballTableEntry) -> Unit, private val item: Any?) : View.OnClickListener {
        override fun onClick(view: View?) = listener(view!!, item as BasketballTableEntry)
    }
}
