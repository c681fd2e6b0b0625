/*
 * Collects settings for a data-bound button row and turns them into an ItemBinding through
 * build(). Each setter returns the builder, so calls can be chained. Extras and click callbacks
 * are kept in SparseArrays keyed by id and cloned when build() runs, so later changes to the
 * builder do not reach bindings that were already built. The built binding accepts ItemListButton
 * values, passes binding work to the stored callback, and attaches each registered click callback
 * to the row's root view or to a child view found by id.
 */
package app.itemlist

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R

class ButtonItemBuilder : ItemBinding.Builder<ItemListButton> {

    private var itemCountVariableId = 0

    private var lifecycleOwner: LifecycleOwner? = null

    var itemVariableId = 0

    private var positionVariableId = 0

    private val layoutResId: Int = R.layout.item_list_button

    /**
     * Extras keyed by variable id; each built binding gets its own copy.
     */
    private val mExtras = SparseArray<Any?>()
    /**
     * Click callbacks keyed by view id, where -1 means the row's root view; putting a second
     * callback under the same id replaces the first.
     */
    private val mClickListeners = SparseArray<(View, ItemListButton) -> Unit>()
    private var handler: (ItemListButton) -> Boolean = AlwaysTrueButtonFilter
    /**
     * Runs on every bind; by default it does nothing.
     */
    private var bindingCallback: (ViewDataBinding, ItemListButton?, Int, Int) -> Unit = NoOpButtonCallback

    override fun putExtra(id: Int, extra: Any?): ItemBinding.Builder<ItemListButton> {
        mExtras.put(id, extra)
        return this
    }

    override fun setItemCountVariableId(variableId: Int): ItemBinding.Builder<ItemListButton> {
        // The variable id is fixed; the argument is not used.
        itemCountVariableId = 90
        return this
    }

    override fun setItemVariableId(variableId: Int): ItemBinding.Builder<ItemListButton> {
        itemVariableId = variableId
        return this
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<ItemListButton> {
        this.lifecycleOwner = lifecycleOwner
        return this
    }

    override fun setOnItemClickListener(
        id: Int,
        listener: (View, ItemListButton) -> Unit
    ): ItemBinding.Builder<ItemListButton> {
        mClickListeners.put(id, listener)
        return this
    }

    override fun setPositionVariableId(variableId: Int): ItemBinding.Builder<ItemListButton> {
        // The variable id is fixed; the argument is not used.
        positionVariableId = 194
        return this
    }

    override fun setHandler(handler: (ItemListButton) -> Boolean): ItemBinding.Builder<ItemListButton> {
        throw NullPointerException()
    }

    /**
     * Takes a snapshot of the current settings, so the builder can be reused or changed afterwards
     * without altering this binding.
     */
    override fun build(): ItemBinding<ItemListButton> {
        return object : ItemBinding<ItemListButton> {
            override val itemCountVariableId: Int = this@ButtonItemBuilder.itemCountVariableId

            override val lifecycleOwner: LifecycleOwner? = this@ButtonItemBuilder.lifecycleOwner

            private val clickListeners: SparseArray<(View, ItemListButton) -> Unit> = mClickListeners.clone()

            override val itemVariableId = this@ButtonItemBuilder.itemVariableId

            override val positionVariableId = this@ButtonItemBuilder.positionVariableId

            override val extras: SparseArray<Any?> = mExtras.clone()

            override val layoutResId = this@ButtonItemBuilder.layoutResId

            private val handler = this@ButtonItemBuilder.handler

            /**
             * Rejects null and any value that is not an ItemListButton before the predicate runs.
             */
            override fun canHandle(item: Any?): Boolean = item is ItemListButton && handler(item)

            /**
             * The item is cast to ItemListButton, so binding a null or non-button item throws
             * instead of reaching the callback.
             */
            override fun onBindViewBinding(
                binding: ViewDataBinding,
                item: Any?,
                position: Int,
                items: Int
            ) = this@ButtonItemBuilder.bindingCallback(binding, item as ItemListButton, position, items)

            /**
             * Creates a new ButtonClickListener for each registered id on every call, so rebinding
             * a recycled view replaces the old listeners with ones tied to the new item.
             */
            override fun setupClickListeners(view: View, item: Any?) {
                val listeners = clickListeners
                for (i in 0 until listeners.size()) {
                    val key = listeners.keyAt(i)
                    // Any key other than -1 that matches no child makes the lookup below throw a
                    // NullPointerException.
                    val listener = listeners.valueAt(i)
                    // A key of -1 targets the item's root view.
                    val target: View = if (key == -1) view else view.findViewById<View>(key)!!
                    target.setOnClickListener(ButtonClickListener(listener, item))
                }
            }

            /**
             * This binding provides no DiffUtil item callback of its own.
             */
            override val diffCallback: DiffUtil.ItemCallback<*>? = null
        }
    }

}
