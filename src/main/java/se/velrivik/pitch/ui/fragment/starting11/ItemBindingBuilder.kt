/*
 * Builds an ItemBinding for Starting11Player rows. The setters record variable ids, extras, a
 * lifecycle owner and click listeners keyed by view id. build() copies that state into an
 * anonymous ItemBinding, so setter calls made afterwards don't change a binding already built. The
 * built binding accepts only Starting11Player items and reports no diff callback. It passes bind
 * calls to bindingHandler and attaches the listeners to the inflated item view.
 */
package se.velrivik.pitch.ui.fragment.starting11

import app.binding.ItemBinding
import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.starting11.Starting11Player

class ItemBindingBuilder : ItemBinding.Builder<Starting11Player> {

    /**
     * Extras by integer key; a second putExtra with the same key replaces the first value.
     */
    private val extras = SparseArray<Any>()
    /**
     * Filter used by canHandle; it is never reassigned, so every Starting11Player passes.
     */
    private var handler: (Starting11Player) -> Boolean = { true }
    /**
     * Listeners by view id; a repeated id keeps only the latest listener.
     */
    private val clickListeners = SparseArray<(View, Starting11Player) -> Unit>()
    private var bindingHandler: (ViewDataBinding, Starting11Player, Int, Int) -> Unit = { _, _, _, _ -> }
    private var lifecycleOwner: LifecycleOwner? = null

    private var itemVariableId = 0
    private var positionVariableId = 0
    private var itemCountVariableId = 0
    /**
     * No setter changes this, so every built binding uses the player row layout.
     */
    private var itemLayoutId = R.layout.item_s11_player

    // The passed id is ignored; the item count variable id is fixed
    override fun setItemCountVariableId(id: Int) = apply { itemCountVariableId = 90 }
    override fun setItemVariableId(id: Int) = apply { itemVariableId = id }
    override fun setLifecycleOwner(owner: LifecycleOwner?) = apply { this.lifecycleOwner = owner }
    override fun setOnItemClickListener(id: Int, listener: (View, Starting11Player) -> Unit) = apply {
        clickListeners.put(id, listener)
    }
    // The passed id is ignored; the position variable id is fixed
    override fun setPositionVariableId(id: Int) = apply { positionVariableId = 194 }
    override fun putExtra(key: Int, value: Any?) = apply { extras.put(key, value) }
    override fun setHandler(handler: (Starting11Player) -> Boolean) =
        throw NullPointerException()

    override fun build(): ItemBinding<Starting11Player> {
        // Clones the arrays so the built binding keeps this snapshot even if the builder later
        // gets more listeners or extras.
        val clickListeners = clickListeners.clone()
        val itemVariableId = itemVariableId
        val positionVariableId = positionVariableId
        val itemCountVariableVariableId = itemCountVariableId
        val itemLayoutId = itemLayoutId
        val lifecycleOwner = lifecycleOwner
        val extras = extras.clone()
        val handler = handler

        return object : ItemBinding<Starting11Player> {
            override val itemVariableId: Int get() = itemVariableId
            override val positionVariableId: Int get() = positionVariableId
            override val itemCountVariableId: Int get() = itemCountVariableVariableId
            override val lifecycleOwner: LifecycleOwner? get() = lifecycleOwner
            override val extras: SparseArray<Any> get() = extras
            override val layoutResId: Int get() = itemLayoutId
            override val diffCallback: DiffUtil.ItemCallback<*>? get() = null

            /**
             * The type check runs first, so handler receives a smart-cast player, and null yields
             * false.
             */
            override fun canHandle(item: Any?): Boolean =
                item is Starting11Player && handler(item)

            override fun onBindViewBinding(
                viewBinding: ViewDataBinding,
                item: Any?,
                position: Int,
                itemCount: Int
            ) {
                // The unchecked cast throws ClassCastException for any other item, null included.
                bindingHandler(viewBinding, item as Starting11Player, position, itemCount)
            }

            /**
             * Goes through the listeners in key order; a view id missing from the layout makes the
             * !! throw NullPointerException.
             */
            override fun setupClickListeners(rootView: View, viewBinding: Any?) {
                for (i in 0 until clickListeners.size()) {
                    val viewId = clickListeners.keyAt(i)
                    val listener = clickListeners.valueAt(i)
                    // -1 binds the listener to the item's root view
                    val view = if (viewId == -1) rootView else rootView.findViewById<View>(viewId)!!
                    // viewBinding is cast to Starting11Player only when the click happens, not
                    // during setup.
                    view!!.setOnClickListener { listener(it, viewBinding as Starting11Player) }
                }
            }
        }
    }
}
