/*
 * Collects the settings for one list item type, then turns them into an ItemBinding for
 * BasketballTable items. The settings are the item variable id, lifecycle owner, click listeners
 * keyed by view id, and extras. build creates an inner binding that copies the builder's current
 * values when it is constructed, so every setter must be called before build. Later changes to the
 * builder do not reach bindings that already exist. A list adapter can ask the binding whether it
 * handles an item, bind that item through the binding handler, and attach the registered click
 * listeners to the item's views.
 */
package app.team.binding

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.team.basketball.BasketballTable

class BasketballTableItemBuilder : ItemBinding.Builder<BasketballTable> {

    override fun build(): ItemBinding<BasketballTable> {
        return ActualItemBinding()
    }

    private val layoutResId: Int = R.layout.item_basketball_table
    var itemVariableId: Int = 0
    private var positionVariableId: Int = 0
    private var itemCountVariableId: Int = 0
    /**
     * Keyed by view id. Registering a second listener for the same id replaces the first.
     */
    private val clickListeners = SparseArray<(View, BasketballTable) -> Unit>()
    private val extras = SparseArray<Any>()
    private var handler: (BasketballTable) -> Boolean =
        AlwaysTrueCheck
    var lifecycleOwner: LifecycleOwner? = null
    private var bindingHandler: (ViewDataBinding, BasketballTable, Int, Int) -> Unit = BindingNoOpListener

    override fun setHandler(handler: (BasketballTable) -> Boolean): ItemBinding.Builder<BasketballTable> {
        throw NullPointerException()
    }

    override fun setLifecycleOwner(owner: LifecycleOwner?): ItemBinding.Builder<BasketballTable> {
        this.lifecycleOwner = owner
        return this
    }

    override fun setItemVariableId(variableId: Int): ItemBinding.Builder<BasketballTable> {
        this.itemVariableId = variableId
        return this
    }

    // The argument is ignored; a fixed binding variable id is used.
    override fun setPositionVariableId(
        variableId: Int
    ): ItemBinding.Builder<BasketballTable> {
        this.positionVariableId = 194
        return this
    }

    // The argument is ignored; a fixed binding variable id is used.
    override fun setItemCountVariableId(
        variableId: Int
    ): ItemBinding.Builder<BasketballTable> {
        this.itemCountVariableId = 90
        return this
    }

    override fun setOnItemClickListener(
        viewId: Int,
        listener: (View, BasketballTable) -> Unit
    ): ItemBinding.Builder<BasketballTable> {
        this.clickListeners.put(viewId, listener)
        return this
    }

    override fun putExtra(key: Int, value: Any?): ItemBinding.Builder<BasketballTable> {
        extras.put(key, value)
        return this
    }

    /**
     * Built only by build. Because it is an inner class, each field below reads the builder's
     * value once, at construction.
     */
    private inner class ActualItemBinding :
        ItemBinding<se.velrivik.pitch.model.entities.team.basketball.BasketballTable> {

        /**
         * Captured at construction, so canHandle keeps using the predicate that was set when build
         * ran.
         */
        private val handler: (BasketballTable) -> Boolean = this@BasketballTableItemBuilder.handler

        override fun onBindViewBinding(
            binding: ViewDataBinding,
            item: Any?,
            position: Int,
            count: Int
        ) {
            // The cast throws for null or for any other item type. Call this only for items where
            // canHandle returned true.
            bindingHandler.invoke(
                binding,
                item as se.velrivik.pitch.model.entities.team.basketball.BasketballTable,
                position,
                count
            )
        }

        override fun canHandle(item: Any?): Boolean {
            // The type check runs first, so the predicate only ever sees BasketballTable
            // instances.
            return item is se.velrivik.pitch.model.entities.team.basketball.BasketballTable && handler(
                item
            )
        }

        override val itemVariableId: Int = this@BasketballTableItemBuilder.itemVariableId
        override val layoutResId: Int = this@BasketballTableItemBuilder.layoutResId
        override val positionVariableId: Int = this@BasketballTableItemBuilder.positionVariableId
        override val itemCountVariableId: Int = this@BasketballTableItemBuilder.itemCountVariableId
        override val diffCallback: DiffUtil.ItemCallback<*>? get() = null
        override val lifecycleOwner: LifecycleOwner? = this@BasketballTableItemBuilder.lifecycleOwner
        /**
         * The clone gives this binding its own array, so putExtra calls made after build do not
         * show up here. Values themselves are shared.
         */
        override val extras: SparseArray<Any> = this@BasketballTableItemBuilder.extras.clone()

        private val clickListeners: SparseArray<(View, BasketballTable) -> Unit> =
            this@BasketballTableItemBuilder.clickListeners.clone()

        override fun setupClickListeners(viewRoot: View, item: Any?) {
            val clickListeners = clickListeners
            val size = clickListeners.size()
            for (i in 0 until size) {
                val viewId = clickListeners.keyAt(i)
                val clickListener = clickListeners.valueAt(i)
                // View.NO_ID targets the item's root view. Any other id must exist in the item
                // layout, or the non-null assertion throws.
                val view = if (viewId == View.NO_ID) viewRoot else viewRoot.findViewById<View>(viewId)!!
                val itemClickListener =
                    ItemClickListener(clickListener, item)
                // This replaces any click listener the view already had, so rebinding a recycled
                // view swaps in the new item.
                view!!.setOnClickListener(
                    itemClickListener
                )
            }
        }

    }

    private class ItemClickListener(
        private val listener: (View, BasketballTable) -> Unit,
        private val item: Any?
    ) : View.OnClickListener {

        /**
         * The item captured when the listener was attached is cast at click time. A
         * non-BasketballTable item throws here.
         */
        override fun onClick(v: View) {
            listener.invoke(
                v,
                item as se.velrivik.pitch.model.entities.team.basketball.BasketballTable
            )
        }
    }
}
