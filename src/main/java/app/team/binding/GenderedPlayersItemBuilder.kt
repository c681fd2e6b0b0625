/*
 * Fluent builder for the list-item binding of GenderedPlayers rows, using the item_players layout.
 * Setters change the builder in place and return it for chaining. build() turns the current state
 * into a new ItemBindingImpl and clones the listener and extras arrays, so later builder calls
 * leave bindings already built unchanged. The result claims only GenderedPlayers that pass the
 * filter, hands binding to the callback, and sets per-view click listeners on each item root.
 */
package app.team.binding

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.team.GenderedPlayers

class GenderedPlayersItemBuilder : ItemBinding.Builder<GenderedPlayers> {
    var lifecycleOwner: LifecycleOwner? = null
    var itemVariableId: Int = 0
    private var positionVariableId: Int = 0
    private var itemCountVariableId: Int = 0
    private var layoutResId: Int = R.layout.item_players
    private val clickListeners: SparseArray<Function2<View, GenderedPlayers, Unit>> = SparseArray()
    private val extras: SparseArray<Any> = SparseArray()

    /**
     * Checked in canHandle after the type test; defaults to PassThroughHandler unless reassigned.
     */
    private var canHandleFilter: (GenderedPlayers) -> Boolean = PassThroughHandler

    /**
     * Defaults to NoOpPlayersBindingCallback, which ignores its arguments, so rows get no extra
     * binding unless this changes.
     */
    private var bindingCallback: (ViewDataBinding, GenderedPlayers, Int, Int) -> Unit = NoOpPlayersBindingCallback

    private class ItemBindingImpl(
        override val lifecycleOwner: LifecycleOwner?,
        override val itemVariableId: Int,
        override val positionVariableId: Int,
        override val itemCountVariableId: Int,
        override val layoutResId: Int,
        private val clickListeners: SparseArray<Function2<View, GenderedPlayers, Unit>>,
        override val extras: SparseArray<Any>,
        private val canHandleFilter: (GenderedPlayers) -> Boolean,

        private val bindingCallback: (ViewDataBinding, GenderedPlayers, Int, Int) -> Unit
    ) : ItemBinding<GenderedPlayers> {
        /**
         * No DiffUtil callback is given; this property is always null.
         */
        override val diffCallback: DiffUtil.ItemCallback<GenderedPlayers>? = null

        /**
         * The type test comes first, so null or any other type gives false before the filter runs.
         */
        override fun canHandle(data: Any?): Boolean =
            data is GenderedPlayers && canHandleFilter(data)

        override fun onBindViewBinding(viewBinding: ViewDataBinding, data: Any?, position: Int, itemCount: Int) {
            // The cast holds only when canHandle accepted this data; anything else throws
            // ClassCastException.
            bindingCallback(viewBinding, data as GenderedPlayers, position, itemCount)
        }

        override fun setupClickListeners(itemRoot: View, data: Any?) {
            // Walked by index over the SparseArray; each key is a view id with exactly one
            // listener.
            for (index in 0 until clickListeners.size()) {
                val viewId = clickListeners.keyAt(index)
                val clickListener = clickListeners.valueAt(index)
                // -1 targets the item root itself
                val targetView = if (viewId == -1) itemRoot else itemRoot.findViewById<View>(viewId)!!
                // Every registered id must exist in item_players, or the !! throws
                // NullPointerException; the lambda captures this data item, so a reused root needs
                // this called again for its new item.
                targetView!!.setOnClickListener { newItemView ->
                    clickListener(newItemView, data as GenderedPlayers)
                }
            }
        }
    }

    override fun setLifecycleOwner(owner: LifecycleOwner?): ItemBinding.Builder<GenderedPlayers> {
        lifecycleOwner = owner
        return this
    }

    override fun putExtra(extraBindingId: Int, value: Any?): ItemBinding.Builder<GenderedPlayers> {
        // Keyed by binding variable id; a repeated id overwrites the earlier value.
        extras.put(extraBindingId, value)
        return this
    }

    override fun setItemCountVariableId(itemCountVariableId: Int): ItemBinding.Builder<GenderedPlayers> {
        // fixed variable id; the argument is ignored
        this.itemCountVariableId = 90
        return this
    }

    override fun setPositionVariableId(positionVariableId: Int): ItemBinding.Builder<GenderedPlayers> {
        // fixed variable id; the argument is ignored
        this.positionVariableId = 194
        return this
    }

    override fun setOnItemClickListener(viewId: Int, onItemClickListener: Function2<View, GenderedPlayers, Unit>): ItemBinding.Builder<GenderedPlayers> {
        // Registering the same view id again replaces its previous listener.
        clickListeners.put(viewId, onItemClickListener)
        return this
    }

    
    override fun setHandler(canHandle: Function1<GenderedPlayers, Boolean>): ItemBinding.Builder<GenderedPlayers> {
        throw NullPointerException()
    }

    override fun setItemVariableId(itemVariableId: Int): ItemBinding.Builder<GenderedPlayers> {
        this.itemVariableId = itemVariableId
        return this
    }

    override fun build(): ItemBinding<GenderedPlayers> {
        // Cloned arrays keep this binding fixed against later builder changes; lifecycleOwner and
        // the functions are shared references.
        return ItemBindingImpl(
            lifecycleOwner = lifecycleOwner,
            itemVariableId = itemVariableId,
            positionVariableId = positionVariableId,
            itemCountVariableId = itemCountVariableId,
            layoutResId = layoutResId,
            clickListeners = clickListeners.clone(),
            extras = extras.clone(),
            canHandleFilter = canHandleFilter,
            bindingCallback = bindingCallback
        )
    }
}
