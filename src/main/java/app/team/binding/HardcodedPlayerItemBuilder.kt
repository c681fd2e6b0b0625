/*
 * Fluent builder for HardcodedPlayer rows that produces an ItemBinding inflating
 * R.layout.item_player_view. Setters record ids, extras, the lifecycle owner and per-view click
 * listeners and return the builder for chaining. build() freezes these values, cloning both
 * SparseArrays so later builder calls leave the binding unchanged. The default filter accepts
 * everything and the default bind callback has an empty body, so the binding's own logic comes
 * down to a type check and click wiring.
 */
package app.team.binding

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.team.HardcodedPlayer

class HardcodedPlayerItemBuilder : ItemBinding.Builder<HardcodedPlayer> {
    /**
     * Captured by build(); a binding built earlier keeps the owner that was set at that time.
     */
    private var lifecycleOwner: LifecycleOwner? = null
    private var itemVariableId = 0
    private var positionVariableId = 0
    private var itemCountVariableId = 0

    private val layoutResId = R.layout.item_player_view

    private val extras = SparseArray<Any?>()
    private val clickListeners = SparseArray<(View, HardcodedPlayer) -> Unit>()

    /**
     * AcceptAllHardcodedPlayerFilter always returns true, so canHandle amounts to the
     * HardcodedPlayer type check.
     */
    private var handler: (HardcodedPlayer) -> Boolean = AcceptAllHardcodedPlayerFilter
    /**
     * NoOpBindingListenerB has an empty body, so onBindViewBinding does nothing beyond the cast.
     */
    private var bindingCallback: (ViewDataBinding, HardcodedPlayer, Int, Int) -> Unit = NoOpBindingListenerB

    override fun setItemVariableId(itemVariableId: Int): ItemBinding.Builder<HardcodedPlayer> {
        this.itemVariableId = itemVariableId
        return this
    }

    /**
     * Unlike the item-count setter below, this setter stores the caller's id unchanged.
     */
    override fun setPositionVariableId(id: Int): ItemBinding.Builder<HardcodedPlayer> {
        this.positionVariableId = id
        return this
    }

    // The argument is ignored; a fixed binding variable id is used.
    override fun setItemCountVariableId(i: Int): ItemBinding.Builder<HardcodedPlayer> {
        this.itemCountVariableId = 90
        return this
    }

    override fun putExtra(id: Int, value: Any?): ItemBinding.Builder<HardcodedPlayer> {
        // Extras are keyed by variable id, so a repeated id replaces its earlier value; build()
        // clones this array.
        extras.put(id, value)
        return this
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<HardcodedPlayer> {
        this.lifecycleOwner = lifecycleOwner
        return this
    }

    override fun setOnItemClickListener(
        id: Int,
        clickListener: (View, HardcodedPlayer) -> Unit
    ): ItemBinding.Builder<HardcodedPlayer> {
        // SparseArray.put overwrites, so only the most recent listener for a given view id
        // survives; -1 targets the row's root view.
        clickListeners.put(id, clickListener)
        return this
    }

    override fun setHandler(handler: (HardcodedPlayer) -> Boolean): ItemBinding.Builder<HardcodedPlayer> {
        throw NullPointerException()
    }

    override fun build(): ItemBinding<HardcodedPlayer> {
        return object : ItemBinding<HardcodedPlayer> {
            override val itemVariableId = this@HardcodedPlayerItemBuilder.itemVariableId
            override val positionVariableId = this@HardcodedPlayerItemBuilder.positionVariableId
            override val itemCountVariableId = this@HardcodedPlayerItemBuilder.itemCountVariableId

            override val layoutResId = this@HardcodedPlayerItemBuilder.layoutResId
            override val diffCallback: DiffUtil.ItemCallback<*>? = null
            /**
             * The clone is shallow: the extra values themselves are shared with the builder.
             */
            override val extras = this@HardcodedPlayerItemBuilder.extras.clone()
            override val lifecycleOwner = this@HardcodedPlayerItemBuilder.lifecycleOwner
            private val clickListeners = this@HardcodedPlayerItemBuilder.clickListeners.clone()
            private val handler = this@HardcodedPlayerItemBuilder.handler

            override fun canHandle(item: Any?): Boolean {
                // Null or non-HardcodedPlayer items return false before the filter is ever called.
                return item is HardcodedPlayer && handler(item)
            }

            override fun onBindViewBinding(
                binding: ViewDataBinding,
                item: Any?,
                position: Int,
                listSize: Int
            ) {
                // The cast throws for null or for an item of another type, so only route items
                // that passed canHandle.
                bindingCallback(binding, item as HardcodedPlayer, position, listSize)
            }

            override fun setupClickListeners(view: View, item: Any?) {
                val cl = clickListeners
                // Iterates in ascending view-id order, since SparseArray stores its keys sorted.
                for (i in 0 until cl.size()) {
                    val viewId = cl.keyAt(i)
                    val clickListener = cl.valueAt(i)
                    // -1 targets the item's root view
                    val clickTarget: View = if (viewId == -1) view else view.findViewById<View>(viewId)!!
                    // The captured item is fixed when this runs, so a recycled view must have its
                    // listeners set up again for each new item. A listener id missing from the
                    // layout has already failed at the findViewById!! above.
                    clickTarget.setOnClickListener {
                        clickListener(it, item as HardcodedPlayer)
                    }
                }
            }
        }
    }
}
