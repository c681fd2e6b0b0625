/*
 * Collects settings for binding Player items to the squad player detail layout. Setters return the
 * builder for chaining. build snapshots ids, filter and lifecycle owner and clones the extras and
 * listener arrays, so later setter calls don't change a binding already built.
 */
package app.ui.handlers

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.response.Player

class PlayerItemBuilder : ItemBinding.Builder<Player> {
    var lifecycleOwner: LifecycleOwner? = null
    private val extras = SparseArray<Any?>()
    private var itemVariableId = 0
    private var positionVariableId = 0
    private var itemCountVariableId = 0
    private var itemFilter: (Player) -> Boolean =
        AcceptAllFilter3
    private val clickListeners = SparseArray<(View, Player) -> Unit>()
    private var bindingHandler: (ViewDataBinding, Player, Int, Int) -> Unit =
        NoOpBindingCallback
    private val layoutId = R.layout.item_squad_player_detail

    /**
     * A second listener for the same view id replaces the first, since SparseArray.put overwrites
     * the key.
     */
    override fun setOnItemClickListener(
        viewId: Int,
        listener: (View, Player) -> Unit
    ): ItemBinding.Builder<Player> {
        clickListeners.put(viewId, listener)
        return this
    }

    override fun setHandler(handler: (Player) -> Boolean): ItemBinding.Builder<Player> {
        throw NullPointerException()
    }

    override fun setLifecycleOwner(owner: LifecycleOwner?): ItemBinding.Builder<Player> {
        lifecycleOwner = owner
        return this
    }

    override fun setItemVariableId(id: Int): ItemBinding.Builder<Player> {
        itemVariableId = id
        return this
    }

    // Fixed binding variable id; the argument is ignored
    override fun setPositionVariableId(id: Int): ItemBinding.Builder<Player> {
        positionVariableId = 194
        return this
    }

    // Fixed binding variable id; the argument is ignored
    override fun setItemCountVariableId(id: Int): ItemBinding.Builder<Player> {
        itemCountVariableId = 90
        return this
    }

    /**
     * A repeated key keeps only the latest value, as with listeners.
     */
    override fun putExtra(key: Int, value: Any?): ItemBinding.Builder<Player> {
        extras.put(key, value)
        return this
    }

    override fun build(): ItemBinding<Player> = object : ItemBinding<Player> {
        override val itemVariableId: Int = this@PlayerItemBuilder.itemVariableId
        override val positionVariableId: Int = this@PlayerItemBuilder.positionVariableId
        override val itemCountVariableId: Int = this@PlayerItemBuilder.itemCountVariableId
        override val diffCallback: DiffUtil.ItemCallback<*>? = null
        // SparseArray.clone copies the array shallowly: the stored values are shared with the
        // builder.
        override val extras: SparseArray<Any?> = this@PlayerItemBuilder.extras.clone()
        private val filter: (Player) -> Boolean =
            this@PlayerItemBuilder.itemFilter
        private val listeners: SparseArray<(View, Player) -> Unit> =
            this@PlayerItemBuilder.clickListeners.clone()

        override val layoutResId: Int = this@PlayerItemBuilder.layoutId

        // Each target view gets a fresh PlayerClickListener bound to this item; a view id the
        // layout lacks makes the !! throw.
        override fun setupClickListeners(view: View, item: Any?) {
            for (i in 0 until listeners.size()) {
                val key = listeners.keyAt(i)
                val listener = listeners.valueAt(i)
                // Key -1 attaches the listener to the item's root view
                val target: View = if (key == -1) view else view.findViewById<View>(key)!!
                target.setOnClickListener(PlayerClickListener(listener, item))
            }
        }

        // bindingHandler is read from the builder at call time, not copied at build; the cast
        // throws ClassCastException for a non-Player item.
        override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, count: Int) {
            this@PlayerItemBuilder.bindingHandler.invoke(binding, item as Player, position, count)
        }

        // Null and non-Player items fail the is check before the filter runs, so the filter only
        // sees Player values.
        override fun canHandle(item: Any?): Boolean = item is Player && filter.invoke(item)

        override val lifecycleOwner: LifecycleOwner? = this@PlayerItemBuilder.lifecycleOwner

    }
}
