/*
 * Fluent builder producing an ItemBinding for PlayerListItem rows drawn with the player selector
 * layout. Setters change builder state and return the builder. build copies that state into an
 * anonymous ItemBinding and clones the extras and click-listener arrays, so later builder calls
 * leave the result unchanged. The result claims any PlayerListItem the handler accepts, delegates
 * data binding to the builder's bindingHandler, and wires click listeners onto the row or its
 * children.
 */
package app.ui.handlers

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.PlayerListItem

class PlayerItemBuilder2 : ItemBinding.Builder<PlayerListItem> {

    private var lifecycleOwner: LifecycleOwner? = null

    private var itemVariableId = 0

    private var positionVariableId = 0

    private var itemCountVariableId = 0

    private val layoutResId = R.layout.item_player_selector

    private val extras = SparseArray<Any>()

    /**
     * setHandler throws rather than storing a value, so this default, which accepts every
     * PlayerListItem, is what build captures.
     */
    private var handler: (PlayerListItem) -> Boolean = { true }

    /**
     * Indexed by view id, with -1 meaning the row's root view; registering the same id again
     * overwrites the earlier listener.
     */
    private val clickListeners = SparseArray<(View, PlayerListItem) -> Unit>()

    private var bindingHandler: (binding: ViewDataBinding, item: PlayerListItem, position: Int, itemCount: Int) -> Unit =
        { _, _, _, _ -> }

    override fun build(): ItemBinding<PlayerListItem> {
        return object : ItemBinding<PlayerListItem> {

            override val itemVariableId: Int = this@PlayerItemBuilder2.itemVariableId

            override val positionVariableId: Int = this@PlayerItemBuilder2.positionVariableId

            override val itemCountVariableId: Int = this@PlayerItemBuilder2.itemCountVariableId

            override val layoutResId: Int = this@PlayerItemBuilder2.layoutResId

            override val lifecycleOwner: LifecycleOwner? = this@PlayerItemBuilder2.lifecycleOwner

            /**
             * Shallow copy: later putExtra calls on the builder are not seen here, but the stored
             * values are the same objects.
             */
            override val extras: SparseArray<Any> = this@PlayerItemBuilder2.extras.clone()

            private val handler = this@PlayerItemBuilder2.handler

            private val clickListeners = this@PlayerItemBuilder2.clickListeners.clone()

            override val diffCallback: androidx.recyclerview.widget.DiffUtil.ItemCallback<*>? = null

            override fun canHandle(item: Any?): Boolean {
                return item is PlayerListItem && handler.invoke(item)
            }

            override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) {
                // Read from the builder at bind time rather than copied at build; items of another
                // type throw ClassCastException.
                bindingHandler.invoke(binding, item as PlayerListItem, position, itemCount)
            }

            override fun setupClickListeners(view: View, item: Any?) {
                with(clickListeners) {
                    // For each registered id, attaches the listener to the root (-1) or to the
                    // child found by that id; a missing child makes the !! throw
                    // NullPointerException.
                    for (i in 0 until size()) {
                        val key = keyAt(i)
                        val listener = valueAt(i)
                        (if (key == -1) view else view.findViewById<View>(key)!!).setOnClickListener { v ->
                            listener.invoke(v, item as PlayerListItem)
                        }
                    }
                }
            }
        }
    }

    override fun putExtra(key: Int, value: Any?): ItemBinding.Builder<PlayerListItem> {
        // Replaces any value already stored under the key.
        extras.put(key, value)
        return this
    }

    override fun setHandler(handler: (PlayerListItem) -> Boolean): ItemBinding.Builder<PlayerListItem> {
        throw NullPointerException()
    }

    // The variable id is fixed; the argument is ignored.
    override fun setItemCountVariableId(variableId: Int): ItemBinding.Builder<PlayerListItem> {
        this.itemCountVariableId = 90
        return this
    }

    override fun setItemVariableId(variableId: Int): ItemBinding.Builder<PlayerListItem> {
        this.itemVariableId = variableId
        return this
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<PlayerListItem> {
        this.lifecycleOwner = lifecycleOwner
        return this
    }

    override fun setOnItemClickListener(
        viewId: Int,
        listener: (View, PlayerListItem) -> Unit
    ): ItemBinding.Builder<PlayerListItem> {
        this.clickListeners.put(viewId, listener)
        return this
    }

    // The variable id is fixed; the argument is ignored.
    override fun setPositionVariableId(variableId: Int): ItemBinding.Builder<PlayerListItem> {
        this.positionVariableId = 194
        return this
    }
}
