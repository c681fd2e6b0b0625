/*
 * Builds item bindings for Pair<PlayersOrder, Player> rows that always inflate the squad player
 * layout. Setters record ids, extras and click listeners on the builder and return it for
 * chaining. build() copies them into a binding object, cloning the extras and listener arrays, so
 * later setter calls leave already built bindings unchanged.
 */
package app.team.binding

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import com.ajansnaber.goztepe.R
import app.binding.ItemBinding
import se.velrivik.pitch.model.entities.request.PlayersOrder
import se.velrivik.pitch.model.entities.response.Player

class PlayerItemBuilder : ItemBinding.Builder<Pair<PlayersOrder, Player>> {

    private var itemVariableId: Int = 0

    var positionVariableId: Int = 0

    var itemCountVariableId: Int = 0

    private val layoutResId = R.layout.item_squad_player
    private var lifecycleOwner: LifecycleOwner? = null
    private val extras = SparseArray<Any>()
    /**
     * This stays the accept-all default because setHandler throws instead of assigning it, so
     * canHandle accepts every Pair.
     */
    private var handler: (Pair<PlayersOrder, Player>) -> Boolean = { true }
    private val clickListeners = SparseArray<(view: View, item: Pair<PlayersOrder, Player>) -> Unit>()
    /**
     * build() does not copy this. Built bindings call whatever it holds at bind time, so
     * reassigning it later changes them too.
     */
    var bindingHandler: ViewDataBinding.(item: Pair<PlayersOrder, Player>, position: Int, itemCount: Int) -> Unit = { _, _, _ -> }
    var diffCallback: DiffUtil.ItemCallback<*>? = null


    override fun build(): ItemBinding<Pair<PlayersOrder, Player>> {
        return object: ItemBinding<Pair<PlayersOrder, Player>> {
            private val clickListeners = this@PlayerItemBuilder.clickListeners.clone()
            override val itemVariableId = this@PlayerItemBuilder.itemVariableId
            override val positionVariableId = this@PlayerItemBuilder.positionVariableId
            override val itemCountVariableId = this@PlayerItemBuilder.itemCountVariableId
            override val layoutResId = this@PlayerItemBuilder.layoutResId
            override val lifecycleOwner = this@PlayerItemBuilder.lifecycleOwner
            override val extras = this@PlayerItemBuilder.extras.clone()
            private val handler: (Pair<PlayersOrder, Player>) -> Boolean = this@PlayerItemBuilder.handler
            override val diffCallback = this@PlayerItemBuilder.diffCallback

            override fun canHandle(item: Any?): Boolean {
                // Generics are erased, so only the Pair type is checked and a Pair of any element
                // types passes. A mismatch shows up later as ClassCastException when an element is
                // used.
                return item is Pair<*, *> && handler((item as Pair<PlayersOrder, Player>))
            }

            override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, count: Int) {
                // A null or non-Pair item throws here, so an item must pass canHandle first.
                bindingHandler(binding, (item as Pair<PlayersOrder, Player>), position, count)
            }

            override fun setupClickListeners(view: View, item: Any?) {
                // Each listener goes on the whole item or on a child found by id. An id missing
                // from the layout throws NullPointerException through !!.
                for (i in 0 until clickListeners.size()) {
                    val key = clickListeners.keyAt(i)
                    val listener = clickListeners.valueAt(i)
                    // A key of -1 means the listener belongs to the whole item view
                    val target: View = if (key == -1) view else view.findViewById<View>(key)!!
                    target.setOnClickListener { listener(it, item as Pair<PlayersOrder, Player>) }
                }
            }
        }
    }

    // Setting a custom handler is not supported by this builder
    override fun setHandler(handler: (Pair<PlayersOrder, Player>) -> Boolean): ItemBinding.Builder<Pair<PlayersOrder, Player>> = throw NullPointerException()
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) = apply { this.lifecycleOwner = lifecycleOwner }
    override fun setItemVariableId(itemVariableId: Int) = apply { this.itemVariableId = itemVariableId }
    // Always uses the fixed item count variable id
    override fun setItemCountVariableId(id: Int) = apply { itemCountVariableId = 90 }
    // Always uses the fixed position variable id
    override fun setPositionVariableId(id: Int) = apply { positionVariableId = 194 }
    /**
     * SparseArray.put replaces an existing key and accepts null, so the last extra given for an id
     * wins.
     */
    override fun putExtra(variableId: Int, extra: Any?) = apply { extras.put(variableId, extra) }
    /**
     * A second listener for the same id replaces the first.
     */
    override fun setOnItemClickListener(clickId: Int, clickListener: (view: View, item: Pair<PlayersOrder, Player>) -> Unit) = apply { clickListeners.put(clickId, clickListener) }
}
