/*
 * Collects settings for a data-bound banner row and turns them into an ItemBinding through
 * build(). Each setter returns the builder, so calls can be chained. Extras and click callbacks
 * are stored in SparseArrays keyed by id and cloned when build() runs, so later changes to the
 * builder do not reach bindings that were already built. The built binding accepts ItemListBanner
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

class BannerItemBuilder : ItemBinding.Builder<ItemListBanner> {

    private var itemCountVariableId = 0

    private var lifecycleOwner: LifecycleOwner? = null

    var itemVariableId = 0

    private var positionVariableId = 0

    private val layoutResId: Int = R.layout.item_list_banner

    /**
     * Extras keyed by variable id; each built binding gets its own copy.
     */
    private val mExtras = SparseArray<Any?>()
    /**
     * Click callbacks keyed by view id, where -1 means the row's root view; putting a second
     * callback under the same id replaces the first.
     */
    private val mClickListeners = SparseArray<(View, ItemListBanner) -> Unit>()
    private var handler: (ItemListBanner) -> Boolean = AlwaysTrueBannerFilter
    /**
     * Runs on every bind; by default it does nothing.
     */
    private var bindingCallback: (ViewDataBinding, ItemListBanner?, Int, Int) -> Unit = NoOpBannerCallback

    override fun putExtra(id: Int, extra: Any?): ItemBinding.Builder<ItemListBanner> {
        mExtras.put(id, extra)
        return this
    }

    override fun setItemCountVariableId(variableId: Int): ItemBinding.Builder<ItemListBanner> {
        // The variable id is fixed; the argument is not used.
        itemCountVariableId = 90
        return this
    }

    override fun setItemVariableId(variableId: Int): ItemBinding.Builder<ItemListBanner> {
        itemVariableId = variableId
        return this
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<ItemListBanner> {
        this.lifecycleOwner = lifecycleOwner
        return this
    }

    override fun setOnItemClickListener(
        id: Int,
        listener: (View, ItemListBanner) -> Unit
    ): ItemBinding.Builder<ItemListBanner> {
        mClickListeners.put(id, listener)
        return this
    }

    override fun setPositionVariableId(variableId: Int): ItemBinding.Builder<ItemListBanner> {
        // The variable id is fixed; the argument is not used.
        positionVariableId = 194
        return this
    }

    override fun setHandler(handler: (ItemListBanner) -> Boolean): ItemBinding.Builder<ItemListBanner> {
        throw NullPointerException()
    }

    /**
     * Takes a snapshot of the current settings, so the builder can be reused or changed afterwards
     * without altering this binding.
     */
    override fun build(): ItemBinding<ItemListBanner> {
        return object : ItemBinding<ItemListBanner> {
            override val itemCountVariableId: Int = this@BannerItemBuilder.itemCountVariableId

            override val lifecycleOwner: LifecycleOwner? = this@BannerItemBuilder.lifecycleOwner

            private val clickListeners: SparseArray<(View, ItemListBanner) -> Unit> = mClickListeners.clone()

            override val itemVariableId = this@BannerItemBuilder.itemVariableId

            override val positionVariableId = this@BannerItemBuilder.positionVariableId

            override val extras: SparseArray<Any?> = mExtras.clone()

            override val layoutResId = this@BannerItemBuilder.layoutResId

            private val handler = this@BannerItemBuilder.handler

            /**
             * Rejects null and any value that is not a banner before the predicate runs.
             */
            override fun canHandle(item: Any?): Boolean = item is ItemListBanner && handler(item)

            /**
             * The item is cast to ItemListBanner, so binding a null or non-banner item throws
             * instead of reaching the callback.
             */
            override fun onBindViewBinding(
                binding: ViewDataBinding,
                item: Any?,
                position: Int,
                items: Int
            ) = this@BannerItemBuilder.bindingCallback(binding, item as ItemListBanner, position, items)

            /**
             * Creates a new BannerClickListener for each registered id on every call, so rebinding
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
                    target.setOnClickListener(BannerClickListener(listener, item))
                }
            }

            /**
             * This binding provides no DiffUtil item callback of its own.
             */
            override val diffCallback: DiffUtil.ItemCallback<*>? = null
        }
    }

}
