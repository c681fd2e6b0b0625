/*
 * Defines a list label item, which holds a title string resource, an optional navigation text
 * resource and an optional click action, and builds the ItemBinding that shows it. create() fills
 * an anonymous builder with an item variable id, a click-binder extra and a diff delegate, then
 * calls build(). build() copies the builder's state into a fixed binding object. That binding
 * accepts only ItemListLabel items that pass its filter, binds each one through the builder's bind
 * callback, and wires click listeners by view id. Builder changes made after build() are not seen,
 * except for bindCallback.
 */
package app.itemlist

import android.util.SparseArray
import android.view.View
import androidx.annotation.StringRes
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import app.chat.listeners.ViewClickBinder
import com.ajansnaber.goztepe.R

/**
 * Equality covers all three properties, and lambdas compare by reference. Two labels with the same
 * resource ids but separately created onClick lambdas are therefore unequal, and the diff delegate
 * uses this equality for its content checks.
 */
data class ItemListLabel(
    @JvmField
    @StringRes val titleResId: Int,
    @StringRes val navigationTextId: Int = 0,
    val onClick: (() -> Unit)? = null
) {
    companion object ItemListLabelFactory {
        fun create(): ItemBinding<ItemListLabel> {
            val builder = object : ItemBinding.Builder<ItemListLabel> {
                var owner: LifecycleOwner? = null
                var itemId: Int = 0
                var positionId: Int = 0
                var itemCountId: Int = 0
                var diffCallback: DiffUtil.ItemCallback<*>? = null
                val layoutResId: Int = R.layout.item_list_label
                val mExtras = SparseArray<Any?>()
                var itemFilter: (ItemListLabel) -> Boolean = { true }
                val mClickListeners = SparseArray<(View, ItemListLabel) -> Unit>()
                var bindCallback: (ViewDataBinding, ItemListLabel, Int, Int) -> Unit = { _, _, _, _ -> }
                private val builderDiffCallback: DiffUtil.ItemCallback<*>? get() = diffCallback

                override fun build(): ItemBinding<ItemListLabel> = object : ItemBinding<ItemListLabel> {
                    // The listener and extras arrays are cloned, so puts on the builder after
                    // build() leave this binding unchanged. The stored values themselves are still
                    // shared.
                    private val listeners: SparseArray<(View, ItemListLabel) -> Unit> = mClickListeners.clone()
                    private val boundItemId: Int = itemId
                    private val boundPositionId: Int = positionId
                    private val boundItemCountId: Int = itemCountId
                    private val boundLayoutResId: Int = R.layout.item_list_label
                    private val boundOwner: LifecycleOwner? = owner
                    private val boundExtras: SparseArray<Any?> = mExtras.clone()
                    private val boundFilter: (ItemListLabel) -> Boolean = itemFilter
                    private val boundDiffCallback: DiffUtil.ItemCallback<*>? = builderDiffCallback

                    // Rejects items of other types and labels the filter declines; the default
                    // filter accepts every label.
                    override fun canHandle(item: Any?): Boolean = item is ItemListLabel && boundFilter(item)

                    override val diffCallback: DiffUtil.ItemCallback<*>? get() = boundDiffCallback

                    override val extras: SparseArray<Any?> get() = boundExtras

                    override val itemCountVariableId: Int get() = boundItemCountId

                    override val itemVariableId: Int get() = boundItemId

                    override val layoutResId: Int get() = boundLayoutResId

                    override val lifecycleOwner: LifecycleOwner? get() = boundOwner

                    override val positionVariableId: Int get() = boundPositionId

                    override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) {
                        // Reads the builder's current bind callback rather than a snapshot
                        bindCallback(binding, item as ItemListLabel, position, itemCount)
                    }

                    // For each registered pair of view id and listener, sets a click listener that
                    // gets the clicked view and the item cast to ItemListLabel. A non-label item
                    // throws ClassCastException when clicked. An id missing from the inflated view
                    // throws NullPointerException here.
                    override fun setupClickListeners(view: View, item: Any?) {
                        for (index in 0 until listeners.size()) {
                            val key = listeners.keyAt(index)
                            val listener = listeners.valueAt(index)
                            // Key -1 attaches the listener to the item's root view
                            val target: View = if (key == -1) view else view.findViewById<View>(key)!!
                            target.setOnClickListener { listener(it, item as ItemListLabel) }
                        }
                    }
                }

                override fun putExtra(id: Int, value: Any?): ItemBinding.Builder<ItemListLabel> {
                    mExtras.put(id, value)
                    return this
                }

                override fun setItemCountVariableId(id: Int): ItemBinding.Builder<ItemListLabel> {
                    itemCountId = 90
                    return this
                }

                override fun setItemVariableId(id: Int): ItemBinding.Builder<ItemListLabel> {
                    itemId = id
                    return this
                }

                override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<ItemListLabel> {
                    owner = lifecycleOwner
                    return this
                }

                override fun setOnItemClickListener(id: Int, listener: (View, ItemListLabel) -> Unit): ItemBinding.Builder<ItemListLabel> {
                    mClickListeners.put(id, listener)
                    return this
                }

                override fun setPositionVariableId(id: Int): ItemBinding.Builder<ItemListLabel> {
                    positionId = 194
                    return this
                }

                override fun setHandler(handler: (ItemListLabel) -> Boolean): ItemBinding.Builder<ItemListLabel> {
                    throw NullPointerException()
                }
            }
            // These values must be set before build(), because build() copies them into the
            // binding it returns.
            builder.itemId = 87
            // Stores, under extra key 177, a ViewClickBinder that wraps the invoker running a
            // label's own onClick.
            builder.putExtra(177, ViewClickBinder(ItemListLabelClickInvoker))
            builder.diffCallback = createDelegate()
            return builder.build()
        }

        /**
         * Builds a diff callback that compares labels by title resource id and produces no change
         * payload.
         */
        fun createDelegate(): ItemListLabelDelegate =
                ItemListLabelDelegate(
                    mapper = TitleIdMapper,
                    payloadMapper = NullPayloadGenerator
                )

        /**
         * Casts the item to ItemListLabel and runs its onClick if one is set. A null onClick does
         * nothing, and a non-label item throws ClassCastException.
         */
        private object ItemListLabelClickInvoker : (View, Any?) -> Unit {
            override fun invoke(p1: View, p2: Any?) = (p2 as ItemListLabel).onClick?.invoke().let { }
        }
    }
}
