/*
 * Builds the ItemBinding used for GenderedPlayers rows with the item_players layout. The setters
 * record configuration on the builder and return it for chaining. build() then freezes that
 * configuration into an anonymous ItemBinding, which answers canHandle and binds rows. It also
 * attaches click listeners to each row, keyed by view id.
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

class PlayersItemBuilder : ItemBinding.Builder<GenderedPlayers> {
    private var lifecycleOwner: LifecycleOwner? = null
    private var itemVariableId: Int = 0
    private var positionVariableId: Int = 0
    private var itemCountVariableId: Int = 0
    private val layoutResId: Int = R.layout.item_players
    private val extras = SparseArray<Any?>()
    /**
     * setHandler throws, so this field never changes from AcceptAllPredicate.
     */
    private var handler: (item: GenderedPlayers) -> Boolean = AcceptAllPredicate
    private val clickListeners = SparseArray<(View, GenderedPlayers) -> Unit>()
    /**
     * No method here assigns bindingAction, so every built binding calls NoOpBindingCallback.
     */
    private var bindingAction: (ViewDataBinding, GenderedPlayers, position: Int, itemCount: Int) -> Unit = NoOpBindingCallback

    override fun build(): ItemBinding<GenderedPlayers> {
        return object : ItemBinding<GenderedPlayers> {
            /**
             * clickListeners and extras are cloned here, so setOnItemClickListener or putExtra
             * calls made after build() do not reach this binding. handler and lifecycleOwner are
             * captured as they stand at this moment.
             */
            private val clickListeners = this@PlayersItemBuilder.clickListeners.clone()
            private val handler = this@PlayersItemBuilder.handler
            override val lifecycleOwner: LifecycleOwner? = this@PlayersItemBuilder.lifecycleOwner
            override val itemVariableId: Int = this@PlayersItemBuilder.itemVariableId
            override val positionVariableId: Int = this@PlayersItemBuilder.positionVariableId
            override val itemCountVariableId: Int = this@PlayersItemBuilder.itemCountVariableId
            override val layoutResId: Int = this@PlayersItemBuilder.layoutResId
            override val extras: SparseArray<Any?> = this@PlayersItemBuilder.extras.clone()
            override val diffCallback: DiffUtil.ItemCallback<*>? = null

            /**
             * An item passes only if it is a GenderedPlayers instance and the captured predicate
             * accepts it. A null item fails the type check before the predicate is called.
             */
            override fun canHandle(item: Any?): Boolean {
                return item is GenderedPlayers && handler(item)
            }

            override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) {
                bindingAction(binding, item as GenderedPlayers, position, itemCount)
            }

            override fun setupClickListeners(view: View, item: Any?) {
                for (i in 0 until clickListeners.size()) {
                    val id = clickListeners.keyAt(i)
                    val listener = clickListeners.valueAt(i)
                    // The key -1 means the row's root view. Any other key must name a view inside
                    // the row, otherwise the !! throws a NullPointerException.
                    val clickView: View = if (id == -1) view else view.findViewById<View>(id)!!
                    // Setting a listener replaces the view's earlier one, so a rebound row keeps
                    // only the listener for its newest item.
                    clickView.setOnClickListener(PlayersClickListener(listener, item))
                }
            }
        }
    }

    override fun putExtra(
        id: Int,
        value: Any?
    ): app.binding.ItemBinding.Builder<GenderedPlayers> {
        // A second put with the same id replaces the earlier value.
        extras.put(id, value)
        return this
    }

    // Not supported: always throws.
    override fun setHandler(
        predicate: (item: GenderedPlayers) -> Boolean
    ): app.binding.ItemBinding.Builder<GenderedPlayers> {
        throw NullPointerException()
    }

    override fun setLifecycleOwner(owner: LifecycleOwner?): app.binding.ItemBinding.Builder<GenderedPlayers> {
        this.lifecycleOwner = owner
        return this
    }

    override fun setOnItemClickListener(
        id: Int,
        listener: (View, item: GenderedPlayers) -> Unit
    ): app.binding.ItemBinding.Builder<GenderedPlayers> {
        // Keys work as in setupClickListeners: -1 targets the whole row, and any other value is
        // looked up with findViewById. Registering the same id again replaces the earlier
        // listener.
        clickListeners.put(id, listener)
        return this
    }

    // The argument is ignored; a fixed variable id is used.
    override fun setItemCountVariableId(id: Int): app.binding.ItemBinding.Builder<GenderedPlayers> {
        itemCountVariableId = 90
        return this
    }

    override fun setItemVariableId(id: Int): app.binding.ItemBinding.Builder<GenderedPlayers> {
        itemVariableId = id
        return this
    }

    // The argument is ignored; a fixed variable id is used.
    override fun setPositionVariableId(id: Int): app.binding.ItemBinding.Builder<GenderedPlayers> {
        positionVariableId = 194
        return this
    }
}
