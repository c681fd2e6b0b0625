/*
 * Builds an ItemBinding for Match rows in the item_fixture_card layout. Chained setters record
 * variable ids, extras, a lifecycle owner and per-view click listeners. build() snapshots them
 * into an anonymous ItemBinding that type-checks items, delegates binding to bindAction, and
 * attaches the stored click listeners to each row. Extras and listeners are cloned when build()
 * runs, so later builder changes don't affect bindings already built.
 */
package app.team.binding

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.team.Match

class MatchItemBuilder : ItemBinding.Builder<Match> {
    private var lifecycleOwner: LifecycleOwner? = null
    private var itemVariableId = 0
    private var itemCountVariableId = 0
    private var positionVariableId = 0
    private val layoutResId: Int = R.layout.item_fixture_card
    /**
     * Keyed by id; putting the same id twice keeps only the last value.
     */
    private val extras = SparseArray<Any>()
    /**
     * Never replaced, because setHandler throws rather than storing a predicate.
     */
    private var canHandlePredicate: (Match) -> Boolean = AlwaysTrueFilter
    /**
     * One listener per view id; a repeated id overwrites the earlier listener.
     */
    private val clickListeners = SparseArray<(View, Match) -> Unit>()
    /**
     * Looked up on the builder at each bind, not copied in build().
     */
    private var bindAction: (ViewDataBinding, Match, Int, Int) -> Unit = NoOpMatchBindingCallback

    override fun setItemVariableId(id: Int): MatchItemBuilder {
        this.itemVariableId = id
        return this
    }

    // The passed id is ignored; a fixed variable id is used
    override fun setItemCountVariableId(id: Int): MatchItemBuilder {
        this.itemCountVariableId = 90
        return this
    }

    // The passed id is ignored; a fixed variable id is used
    override fun setPositionVariableId(id: Int): MatchItemBuilder {
        this.positionVariableId = 194
        return this
    }

    override fun putExtra(id: Int, value: Any?): MatchItemBuilder {
        this.extras.put(id, value)
        return this
    }

    // Custom handlers are not supported by this builder
    override fun setHandler(handler: (Match) -> Boolean): MatchItemBuilder {
        throw NullPointerException()
    }

    override fun setLifecycleOwner(owner: LifecycleOwner?): MatchItemBuilder {
        this.lifecycleOwner = owner
        return this
    }

    override fun setOnItemClickListener(viewId: Int, listener: (View, Match) -> Unit): MatchItemBuilder {
        this.clickListeners.put(viewId, listener)
        return this
    }

    override fun build(): ItemBinding<Match> {
        return object : ItemBinding<Match> {
            /**
             * Copy taken at build time, so later builder listeners are not seen.
             */
            private val clickListeners = this@MatchItemBuilder.clickListeners.clone()
            override val lifecycleOwner: LifecycleOwner? = this@MatchItemBuilder.lifecycleOwner
            override val diffCallback: DiffUtil.ItemCallback<*>? = null
            override val itemVariableId: Int = this@MatchItemBuilder.itemVariableId
            override val itemCountVariableId: Int = this@MatchItemBuilder.itemCountVariableId
            override val positionVariableId: Int = this@MatchItemBuilder.positionVariableId
            override val layoutResId: Int = this@MatchItemBuilder.layoutResId
            override val extras: SparseArray<Any> = this@MatchItemBuilder.extras.clone()
            private val canHandlePredicate: (Match) -> Boolean = this@MatchItemBuilder.canHandlePredicate

            override fun canHandle(item: Any?): Boolean {
                // Null or non-Match items return false without running the predicate.
                return item is Match && canHandlePredicate(item)
            }

            override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, count: Int) {
                // The cast throws for non-Match items, so bind only items canHandle accepted.
                this@MatchItemBuilder.bindAction(binding, item as Match, position, count)
            }

            override fun setupClickListeners(root: View, item: Any?) {
                val clone = clickListeners
                for (i in 0 until clone.size()) {
                    val listener = clone.valueAt(i)
                    val viewId = clone.keyAt(i)
                    // -1 attaches the listener to the item's root view
                    val target: View = if (viewId == -1) root else root.findViewById<View>(viewId)!!
                    // The item is captured now; after rebinding a row to another Match, call this
                    // again.
                    target.setOnClickListener { view -> listener(view, item as Match) }
                }
            }
        }
    }
}
