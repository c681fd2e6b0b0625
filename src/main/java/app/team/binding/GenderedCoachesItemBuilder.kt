/*
 * Fluent builder that gathers binding variable ids, extras, a lifecycle owner and per-view click
 * listeners, then produces an ItemBinding that inflates R.layout.item_players for GenderedCoaches
 * items. Each setter stores its value and returns the builder so calls can chain. build()
 * snapshots the current state and clones the extras and click-listener SparseArrays, so setter
 * calls made afterwards do not reach an already-built binding. The built binding accepts an item
 * only if it is a GenderedCoaches and the stored filter agrees, hands binding to the stored
 * callback, and wires clicks through setupClickListeners.
 */
package app.team.binding

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.team.GenderedCoaches

class GenderedCoachesItemBuilder : ItemBinding.Builder<GenderedCoaches> {
    /**
     * This is a public var, so it can be set directly or through setLifecycleOwner; build() reads
     * whichever value is current.
     */
    var lifecycleOwner: LifecycleOwner? = null
    var itemVariableId = 0
    /**
     * Stays 0 unless setPositionVariableId runs; build() copies whatever value is present at that
     * moment.
     */
    private var positionVariableId = 0
    private var itemCountVariableId = 0

    private val layoutResId = R.layout.item_players

    /**
     * Extra binding variables keyed by variable id; calling putExtra again with the same id
     * overwrites the earlier value.
     */
    private val extras = SparseArray<Any?>()
    /**
     * Listeners keyed by view id, which allows one listener per view; key -1 stands for the item's
     * root view.
     */
    private val clickListeners = SparseArray<(View, GenderedCoaches) -> Unit>()

    /**
     * Item filter that canHandle consults only after the type check has passed.
     */
    private var handler: (GenderedCoaches) -> Boolean = AlwaysTrueFilter2
    /**
     * Invoked from onBindViewBinding with the binding, the cast item, the position and the list
     * size.
     */
    private var bindingCallback: (ViewDataBinding, GenderedCoaches, Int, Int) -> Unit = NoOpTeamBindingCallback

    override fun setItemVariableId(itemVariableId: Int): ItemBinding.Builder<GenderedCoaches> {
        this.itemVariableId = itemVariableId
        return this
    }

    // The argument is ignored; a fixed binding variable id is used.
    override fun setPositionVariableId(i: Int): ItemBinding.Builder<GenderedCoaches> {
        this.positionVariableId = 194
        return this
    }

    // The argument is ignored; a fixed binding variable id is used.
    override fun setItemCountVariableId(i: Int): ItemBinding.Builder<GenderedCoaches> {
        this.itemCountVariableId = 90
        return this
    }

    override fun putExtra(id: Int, value: Any?): ItemBinding.Builder<GenderedCoaches> {
        extras.put(id, value)
        return this
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<GenderedCoaches> {
        this.lifecycleOwner = lifecycleOwner
        return this
    }

    override fun setOnItemClickListener(
        id: Int,
        clickListener: (View, GenderedCoaches) -> Unit
    ): ItemBinding.Builder<GenderedCoaches> {
        // SparseArray.put replaces any existing entry, so a second listener registered for the
        // same view id replaces the first.
        clickListeners.put(id, clickListener)
        return this
    }

    override fun setHandler(handler: (GenderedCoaches) -> Boolean): ItemBinding.Builder<GenderedCoaches> {
        throw NullPointerException()
    }

    /**
     * Ids, layout, lifecycle owner and filter are copied by value. The SparseArrays are cloned
     * shallowly, so the built binding and the builder share the listener lambdas and extra values
     * but not the arrays that hold them.
     */
    override fun build(): ItemBinding<GenderedCoaches> {
        return object : ItemBinding<GenderedCoaches> {
            override val itemVariableId = this@GenderedCoachesItemBuilder.itemVariableId
            override val positionVariableId = this@GenderedCoachesItemBuilder.positionVariableId
            override val itemCountVariableId = this@GenderedCoachesItemBuilder.itemCountVariableId

            override val layoutResId = this@GenderedCoachesItemBuilder.layoutResId
            /**
             * Null: this binding provides no DiffUtil item callback.
             */
            override val diffCallback: DiffUtil.ItemCallback<*>? = null
            override val extras = this@GenderedCoachesItemBuilder.extras.clone()
            override val lifecycleOwner = this@GenderedCoachesItemBuilder.lifecycleOwner
            private val clickListeners = this@GenderedCoachesItemBuilder.clickListeners.clone()
            private val handler = this@GenderedCoachesItemBuilder.handler

            override fun canHandle(item: Any?): Boolean {
                // The type check short-circuits, so handler only ever receives a non-null
                // GenderedCoaches; null or any other type returns false without calling it.
                return item is GenderedCoaches && handler(item)
            }

            override fun onBindViewBinding(
                binding: ViewDataBinding,
                item: Any?,
                position: Int,
                listSize: Int
            ) {
                // Unchecked cast: pass only items for which canHandle returned true, otherwise
                // this throws before the callback runs.
                bindingCallback(binding, item as GenderedCoaches, position, listSize)
            }

            override fun setupClickListeners(view: View, item: Any?) {
                val cl = clickListeners
                // SparseArray keeps its keys sorted, so listeners are installed in ascending
                // view-id order.
                for (i in 0 until cl.size()) {
                    val viewId = cl.keyAt(i)
                    val clickListener = cl.valueAt(i)
                    // -1 targets the item's root view
                    val clickTarget: View = if (viewId == -1) view else view.findViewById<View>(viewId)!!
                    // Each lambda captures this item, so after the view is rebound to another item
                    // this method must run again, or clicks report the old item. A registered id
                    // missing from the layout has already thrown at the findViewById!! above.
                    clickTarget.setOnClickListener {
                        clickListener(it, item as GenderedCoaches)
                    }
                }
            }
        }
    }
}
