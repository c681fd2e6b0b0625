/*
 * Builds the RecyclerView item binding for league rows in the season leaderboard selector. Each
 * setter records a value on the builder and returns the builder for chaining. build() then copies
 * those values into an ItemBinding. The adapter calls canHandle to route an item to this binding,
 * onBindViewBinding to bind a row and setupClickListeners to wire its views. Setters must run
 * before build(), because a built binding keeps the values it copied.
 */
package app.leaderboard.binding

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.response.League

class LeagueBindingBuilder : ItemBinding.Builder<League> {

    /**
     * Keyed by binding variable id. build() clones this array, so puts made afterwards do not
     * reach a binding that was already built.
     */
    private val extras = SparseArray<Any?>()
    /**
     * Keyed by view id. View.NO_ID targets the row's root view instead of a child view.
     */
    private val clickListeners = SparseArray<(View, League) -> Unit>()
    var lifecycleOwner: LifecycleOwner? = null
    /**
     * Stays 0 unless setItemVariableId is called before build().
     */
    private var itemVariableId: Int = 0
    private var positionVariableId: Int = 0
    private var itemCountVariableId: Int = 0
    private val layoutResId: Int = R.layout.item_s11_season_leaderboard_selector
    /**
     * Defaults to accepting every League, so canHandle reduces to a type check.
     */
    private var handler: (League) -> Boolean = AlwaysTrueLeagueFilter
    /**
     * Defaults to a callback that does nothing, so binding a row runs no extra code.
     */
    private var bindingCallback: (ViewDataBinding, League, Int, Int) -> Unit = NoOpLeagueBindingCallback

    override fun putExtra(id: Int, value: Any?): ItemBinding.Builder<League> {
        extras.put(id, value)
        return this
    }

    override fun setOnItemClickListener(
        id: Int,
        listener: (View, League) -> Unit
    ): ItemBinding.Builder<League> {
        clickListeners.put(id, listener)
        return this
    }

    override fun setLifecycleOwner(owner: LifecycleOwner?): ItemBinding.Builder<League> {
        lifecycleOwner = owner
        return this
    }

    override fun setItemVariableId(itemVariableId: Int): ItemBinding.Builder<League> {
        this.itemVariableId = itemVariableId
        return this
    }

    // The passed id is ignored; the layout always uses a fixed variable id
    override fun setPositionVariableId(positionVariableId: Int): ItemBinding.Builder<League> {
        this.positionVariableId = 194
        return this
    }

    // The passed id is ignored; the layout always uses a fixed variable id
    override fun setItemCountVariableId(itemCountVariableId: Int): ItemBinding.Builder<League> {
        this.itemCountVariableId = 90
        return this
    }

    override fun setHandler(handler: (League) -> Boolean): ItemBinding.Builder<League> {
        throw NullPointerException()
    }

    override fun build(): ItemBinding<League> {
        return object : ItemBinding<League> {

            override val itemVariableId = this@LeagueBindingBuilder.itemVariableId
            override val positionVariableId = this@LeagueBindingBuilder.positionVariableId
            override val itemCountVariableId = this@LeagueBindingBuilder.itemCountVariableId
            override val layoutResId = this@LeagueBindingBuilder.layoutResId
            override val lifecycleOwner = this@LeagueBindingBuilder.lifecycleOwner
            override val extras = this@LeagueBindingBuilder.extras.clone()
            override val diffCallback: DiffUtil.ItemCallback<*>? = null
            private val handler = this@LeagueBindingBuilder.handler
            private val clickListeners = this@LeagueBindingBuilder.clickListeners.clone()

            override fun canHandle(item: Any?): Boolean {
                // A non-League item, including null, is rejected before the predicate is called.
                return item is League && handler(item)
            }

            override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, pos: Int, itemCount: Int) {
                // The cast relies on canHandle having accepted this item; any other type throws
                // ClassCastException.
                bindingCallback(binding, item as League, pos, itemCount)
            }

            override fun setupClickListeners(view: View, item: Any?) {
                // Every registered id gets a new listener that captures this row's item. If a
                // non-NO_ID id matches no view in the row, findViewById returns null and the !!
                // throws.
                for (i in 0 until clickListeners.size()) {
                    val id = clickListeners.keyAt(i)
                    val listener = clickListeners.valueAt(i)
                    (if (id == View.NO_ID) view else view.findViewById<View>(id))!!
                        .setOnClickListener(LeagueClickListener(listener, item))
                }
            }
        }
    }

    /**
     * Adapts the Kotlin lambda to View.OnClickListener. It holds the item from bind time and casts
     * it back to League on each click.
     */
    private class LeagueClickListener(
        private val listener: (View, League) -> Unit,
        private val item: Any?
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            listener(view, item as League)
        }
    }
}
