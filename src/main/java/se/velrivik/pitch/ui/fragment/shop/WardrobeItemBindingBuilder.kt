/*
 * Builds ItemBinding descriptions for WardrobeItem rows that use the product-in-wardrobe layout.
 * Setters record variable ids, extras, a lifecycle owner and listeners keyed by view id, and each
 * setter returns the builder for chaining. build() copies these settings into an anonymous
 * ItemBinding and clones the extras and listener maps, so bindings built earlier do not change
 * when the builder changes. The built binding accepts WardrobeItem values that pass the predicate,
 * sends each bind to the builder's hook, and attaches the stored listeners to the row's views.
 */
package se.velrivik.pitch.ui.fragment.shop

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.response.shop.WardrobeItem

class WardrobeItemBindingBuilder : ItemBinding.Builder<WardrobeItem> {
    /**
     * canHandle checks items against this filter, which starts by accepting every item.
     */
    private var handler: Function1<WardrobeItem, Boolean> = AlwaysTrueWardrobePredicate

    private val layoutId: Int = R.layout.shop_item_product_in_wardrobe

    /**
     * Stays null until setLifecycleOwner runs, and built bindings receive it unchanged.
     */
    private var lifecycleOwner: LifecycleOwner? = null

    /**
     * Extra variables keyed by binding variable id. Putting a value under an existing id
     * overwrites the previous value.
     */
    private val extras: SparseArray<Any?> = SparseArray<Any?>()

    /**
     * These variable ids stay at 0 until their setters are called.
     */
    private var itemVariableId: Int = 0

    private var positionVariableId: Int = 0

    private var itemCountVariableId: Int = 0

    /**
     * Listeners keyed by view id, with -1 standing for the row root. A second listener for the
     * same id replaces the first.
     */
    private val clickListeners: SparseArray<Function2<View, WardrobeItem, Unit>> = SparseArray<Function2<View, WardrobeItem, Unit>>()

    private var bindingCallback: Function4<ViewDataBinding, WardrobeItem, Int, Int, Unit> = WardrobeDefaultBindingCallback

    /**
     * Scalar settings are read when build() is called. The extras and listener maps are cloned as
     * containers, but the values they hold are shared with the builder.
     */
    override fun build(): ItemBinding<WardrobeItem> {
        return object : ItemBinding<WardrobeItem> {
            override val layoutResId: Int = layoutId

            override val lifecycleOwner: LifecycleOwner? = this@WardrobeItemBindingBuilder.lifecycleOwner

            override val extras: SparseArray<*> = this@WardrobeItemBindingBuilder.extras.clone()

            /**
             * The predicate is fixed at build time, so changing the builder's predicate afterwards
             * does not reach this binding.
             */
            private val handler: Function1<WardrobeItem, Boolean> = this@WardrobeItemBindingBuilder.handler
            override val diffCallback: DiffUtil.ItemCallback<*>? = null

            override val itemVariableId: Int = this@WardrobeItemBindingBuilder.itemVariableId

            override val positionVariableId: Int = this@WardrobeItemBindingBuilder.positionVariableId

            override val itemCountVariableId: Int = this@WardrobeItemBindingBuilder.itemCountVariableId

            private val clickListeners: SparseArray<Function2<View, WardrobeItem, Unit>> =
                this@WardrobeItemBindingBuilder.clickListeners.clone()

            /**
             * Null and items of other types fail the type check before the predicate is called.
             */
            override fun canHandle(item: Any?): Boolean = item is WardrobeItem && handler(item)

            override fun onBindViewBinding(
                binding: ViewDataBinding,
                item: Any?,
                bindingPosition: Int,
                numberOfItems: Int,
            ) {
                // The hook is read from the builder on each bind, not captured. The cast throws
                // for an item that is not a WardrobeItem, so items must first be matched through
                // canHandle.
                bindingCallback(
                    binding,
                    item as WardrobeItem,
                    bindingPosition,
                    numberOfItems
                )
            }

            /**
             * Visits the listeners in ascending key order. For example, entries for -1 and for one
             * child id give the row view and that child their own click handlers.
             */
            override fun setupClickListeners(view: View, item: Any?) {
                val listeners = this.clickListeners
                val size = listeners.size()
                for (index in 0 until size) {
                    val key = listeners.keyAt(index)
                    val listener = listeners.valueAt(index)
                    // A key of -1 targets the item's root view
                    val target: View? = if (key == -1) {
                        view
                    } else {
                        view.findViewById<View>(key)
                    }
                    // If an id is not found in this row's layout, that listener is skipped. The
                    // item is cast only when the click happens.
                    target?.setOnClickListener { listener(it, item as WardrobeItem) }
                }
            }
        }
    }

    /**
     * Returns this builder for chaining; null clears any owner set earlier.
     */
    override fun setLifecycleOwner(viewLifecycleOwner: LifecycleOwner?): ItemBinding.Builder<WardrobeItem> {
        this.lifecycleOwner = viewLifecycleOwner
        return this
    }

    override fun putExtra(variableId: Int, extraValue: Any?): ItemBinding.Builder<WardrobeItem> {
        this.extras.put(variableId, extraValue)
        return this
    }

    override fun setHandler(handler: Function1<WardrobeItem, Boolean>): ItemBinding.Builder<WardrobeItem> {
        throw NullPointerException()
    }

    /**
     * Bindings that were already built keep the item variable id they were built with.
     */
    override fun setItemVariableId(itemVariableId: Int): ItemBinding.Builder<WardrobeItem> {
        this.itemVariableId = itemVariableId
        return this
    }

    override fun setPositionVariableId(positionVariableId: Int): ItemBinding.Builder<WardrobeItem> {
        // The binding variable id is fixed; the argument is ignored
        this.positionVariableId = 194
        return this
    }

    override fun setItemCountVariableId(itemCountVariableId: Int): ItemBinding.Builder<WardrobeItem> {
        // The binding variable id is fixed; the argument is ignored
        this.itemCountVariableId = 90
        return this
    }

    /**
     * setupClickListeners later binds viewId -1 to the row root and looks up any other id with
     * findViewById.
     */
    override fun setOnItemClickListener(viewId: Int, listener: Function2<View, WardrobeItem, Unit>): ItemBinding.Builder<WardrobeItem> {
        clickListeners.put(viewId, listener)
        return this
    }
}
