/*
 * Collects settings for tab items shown with the badge tab layout and turns them into an item
 * binding. Setters record click listeners keyed by view id, extras and variable ids, and each
 * returns the builder for chaining. build() captures these in an inner binding that clones the
 * listener and extra maps, so later changes to the builder do not reach it. When a row is set up,
 * a TabItemClickListener is attached for each registered view id.
 */
package app.collectid

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.utils.TabItem

class TabItemBindingBuilder : ItemBinding.Builder<TabItem<MutableLiveData<Int>?>> {

    /**
     * Listeners keyed by view id, where -1 means the item's root view; registering the same id
     * again replaces the earlier listener.
     */
    private val clickListeners: SparseArray<(View, TabItem<MutableLiveData<Int>?>) -> Unit> = SparseArray()

    /**
     * Values put under an existing key replace the earlier value.
     */
    private val extras: SparseArray<Any?> = SparseArray()

    private var bindingCallback: (ViewDataBinding, TabItem<MutableLiveData<Int>?>, Int, Int) -> Unit = NoOpBindingCallback

    private var itemVariableId: Int = 0

    private var positionVariableId: Int = 0

    private var itemCountVariableId: Int = 0

    private var lifecycleOwner: LifecycleOwner? = null

    private val layoutResId: Int = R.layout.tab_item_with_badge

    /**
     * Defaults to accepting every TabItem, so canHandle then reduces to a type check.
     */
    private var canHandleFilter: (TabItem<MutableLiveData<Int>?>) -> Boolean = AlwaysTrueFunction

    override fun build(): ItemBinding<TabItem<MutableLiveData<Int>?>> {

        return TabItemBindingEx()
    }

    /**
     * Copies the builder's settings when constructed. Being an inner class, it reads the builder's
     * bindingCallback at bind time instead of copying it.
     */
    private inner class TabItemBindingEx() : ItemBinding<TabItem<MutableLiveData<Int>?>> {

        private val clickListeners: SparseArray<(View, TabItem<MutableLiveData<Int>?>) -> Unit> =
            this@TabItemBindingBuilder.clickListeners.clone()

        override val extras: SparseArray<Any?> = this@TabItemBindingBuilder.extras.clone()

        private val canHandleFilter: (TabItem<MutableLiveData<Int>?>) -> Boolean =
            this@TabItemBindingBuilder.canHandleFilter

        override val itemVariableId: Int = this@TabItemBindingBuilder.itemVariableId

        override val positionVariableId: Int = this@TabItemBindingBuilder.positionVariableId

        override val itemCountVariableId: Int = this@TabItemBindingBuilder.itemCountVariableId

        override val layoutResId: Int = this@TabItemBindingBuilder.layoutResId

        override val lifecycleOwner: LifecycleOwner? = this@TabItemBindingBuilder.lifecycleOwner

        override val diffCallback: DiffUtil.ItemCallback<TabItem<MutableLiveData<Int>?>>? = null

        /**
         * Only a TabItem reaches the filter, because && short-circuits for any other value,
         * including null.
         */
        override fun canHandle(item: Any?): Boolean {
            return item is TabItem<*> && canHandleFilter(item as TabItem<MutableLiveData<Int>?>)
        }

        /**
         * Plain accessors returning the same values as the overriding properties.
         */
        fun diffCallback(): DiffUtil.ItemCallback<TabItem<MutableLiveData<Int>?>>? {
            return diffCallback
        }

        fun extras(): SparseArray<Any?> {
            return extras
        }

        fun itemCountVariableId(): Int {
            return itemCountVariableId
        }

        fun itemVariableId(): Int {
            return itemVariableId
        }

        fun layoutResId(): Int {
            return layoutResId
        }

        fun lifecycleOwner(): LifecycleOwner? {
            return lifecycleOwner
        }

        fun positionVariableId(): Int {
            return positionVariableId
        }

        override fun onBindViewBinding(
            binding: ViewDataBinding,
            item: Any?,
            position: Int,
            count: Int
        ) {
            // An item that is null or not a TabItem throws here, and the type argument itself is
            // not checked.
            bindingCallback(binding, item as TabItem<MutableLiveData<Int>?>, position, count)
        }

        override fun setupClickListeners(
            rootView: View,
            item: Any?
        ) {
            val handlers = clickListeners
            // Walks the array by index because SparseArray exposes its keys and values by
            // position, in ascending key order.
            for (index in 0 until handlers.size()) {
                val viewId = handlers.keyAt(index)
                val listener = handlers.valueAt(index)
                // Key -1 attaches the listener to the item's root view
                val clickedView: View = if (viewId == -1) {
                    rootView
                } else {
                    // Each registered id other than -1 must exist in the row layout, or the !!
                    // throws NullPointerException.
                    rootView.findViewById<View>(viewId)!!
                }
                // Each view gets a new listener holding this row's item, which replaces any click
                // listener set on that view before.
                clickedView.setOnClickListener(TabItemClickListener(listener, item))
            }
        }
    }

    override fun setHandler(
        canHandleFilter: (TabItem<MutableLiveData<Int>?>) -> Boolean
    ): ItemBinding.Builder<TabItem<MutableLiveData<Int>?>> {
        throw NullPointerException()
    }

    override fun putExtra(
        key: Int,
        value: Any?
    ): ItemBinding.Builder<TabItem<MutableLiveData<Int>?>> {
        extras.put(key, value)
        return this
    }

    override fun setItemCountVariableId(id: Int): ItemBinding.Builder<TabItem<MutableLiveData<Int>?>> {
        // The given id is ignored; a fixed binding variable id is used
        this.itemCountVariableId = 90
        return this
    }

    override fun setItemVariableId(id: Int): ItemBinding.Builder<TabItem<MutableLiveData<Int>?>> {
        // Unlike the position and item-count setters, this one stores the id it is given.
        this.itemVariableId = id
        return this
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<TabItem<MutableLiveData<Int>?>> {
        this.lifecycleOwner = lifecycleOwner
        return this
    }

    override fun setOnItemClickListener(
        id: Int,
        listener: (View, TabItem<MutableLiveData<Int>?>) -> Unit
    ): ItemBinding.Builder<TabItem<MutableLiveData<Int>?>> {
        clickListeners.put(id, listener)
        return this
    }

    override fun setPositionVariableId(id: Int): ItemBinding.Builder<TabItem<MutableLiveData<Int>?>> {
        // The given id is ignored; a fixed binding variable id is used
        this.positionVariableId = 194
        return this
    }
}
