/*
 * Builds an ItemBinding for GenderedCoaches rows in the item_players layout. Setters record
 * variable ids, extras, a lifecycle owner and per-view click listeners, and return the builder so
 * calls can be chained. build() copies these into an anonymous ItemBinding. That binding accepts
 * items through canHandle, passes binding work to the builder's bindAction, and wires click
 * listeners when a row is set up. Extras and listeners are cloned at build time, so configure them
 * before calling build().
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

class CoachItemBuilder : ItemBinding.Builder<GenderedCoaches> {
    private var lifecycleOwner: LifecycleOwner? = null
    private var itemVariableId = 0
    private var itemCountVariableId = 0
    private var positionVariableId = 0
    private val layoutResId: Int = R.layout.item_players
    /**
     * Keyed by id; a second put with the same id replaces the earlier value.
     */
    private val extras = SparseArray<Any>()
    /**
     * Stays at this default because setHandler throws instead of storing a predicate.
     */
    private var canHandlePredicate: (GenderedCoaches) -> Boolean = AlwaysTrueMatcher
    /**
     * Keyed by view id; registering again for the same id replaces the earlier listener.
     */
    private val clickListeners = SparseArray<(View, GenderedCoaches) -> Unit>()
    /**
     * Read from the builder on every bind, not captured in build().
     */
    private var bindAction: (ViewDataBinding, GenderedCoaches, Int, Int) -> Unit = NoOpCoachBindingCallback

    override fun setItemVariableId(id: Int): CoachItemBuilder {
        this.itemVariableId = id
        return this
    }

    // The passed id is ignored; a fixed variable id is used
    override fun setItemCountVariableId(id: Int): CoachItemBuilder {
        this.itemCountVariableId = 90
        return this
    }

    // The passed id is ignored; a fixed variable id is used
    override fun setPositionVariableId(id: Int): CoachItemBuilder {
        this.positionVariableId = 194
        return this
    }

    override fun putExtra(id: Int, value: Any?): CoachItemBuilder {
        this.extras.put(id, value)
        return this
    }

    // Custom handlers are not supported by this builder
    override fun setHandler(handler: (GenderedCoaches) -> Boolean): CoachItemBuilder {
        throw NullPointerException()
    }

    override fun setLifecycleOwner(owner: LifecycleOwner?): CoachItemBuilder {
        this.lifecycleOwner = owner
        return this
    }

    override fun setOnItemClickListener(viewId: Int, listener: (View, GenderedCoaches) -> Unit): CoachItemBuilder {
        this.clickListeners.put(viewId, listener)
        return this
    }

    override fun build(): ItemBinding<GenderedCoaches> {
        return object : ItemBinding<GenderedCoaches> {
            /**
             * Copy taken at build time, so listeners added to the builder later don't reach this
             * binding.
             */
            private val clickListeners = this@CoachItemBuilder.clickListeners.clone()
            override val itemVariableId: Int = this@CoachItemBuilder.itemVariableId
            override val itemCountVariableId: Int = this@CoachItemBuilder.itemCountVariableId
            override val positionVariableId: Int = this@CoachItemBuilder.positionVariableId
            override val layoutResId: Int = this@CoachItemBuilder.layoutResId
            override val extras: SparseArray<Any> = this@CoachItemBuilder.extras.clone()
            private val canHandlePredicate: (GenderedCoaches) -> Boolean = this@CoachItemBuilder.canHandlePredicate
            override val diffCallback: DiffUtil.ItemCallback<*>? = null
            override val lifecycleOwner: LifecycleOwner? = this@CoachItemBuilder.lifecycleOwner

            override fun canHandle(item: Any?): Boolean {
                // Null or non-coach items return false before the predicate runs.
                return item is GenderedCoaches && canHandlePredicate(item)
            }

            override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, count: Int) {
                // The cast throws unless the item is GenderedCoaches, so call this only for items
                // canHandle accepted.
                this@CoachItemBuilder.bindAction(binding, item as GenderedCoaches, position, count)
            }

            override fun setupClickListeners(root: View, item: Any?) {
                val clone = clickListeners
                for (i in 0 until clone.size()) {
                    val listener = clone.valueAt(i)
                    val viewId = clone.keyAt(i)
                    // -1 attaches the listener to the item's root view
                    val target: View = if (viewId == -1) root else root.findViewById<View>(viewId)!!
                    // The lambda captures this item, so a row bound to a new item needs
                    // setupClickListeners again.
                    target.setOnClickListener { view -> listener(view, item as GenderedCoaches) }
                }
            }
        }
    }
}
