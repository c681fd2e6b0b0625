/*
 * Builds an ItemBinding for Match rows in the item_fixture_card layout, like MatchItemBuilder but
 * with AlwaysTrueMatchFilter and NoOpFixtureBindingCallback as defaults. Chained setters store
 * ids, extras, lifecycle owner and click listeners. build() snapshots them into an anonymous
 * ItemBinding, which accepts every Match, delegates binding to bindAction, and sets the stored
 * click listeners on each row. Configure before build(), since extras and listeners are cloned
 * then.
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

class MatchItemBuilderAlt : ItemBinding.Builder<Match> {
    private var lifecycleOwner: LifecycleOwner? = null
    private var itemVariableId = 0
    private var itemCountVariableId = 0
    private var positionVariableId = 0
    private val layoutResId: Int = R.layout.item_fixture_card
    /**
     * Keyed by id; a repeated put overwrites the previous value.
     */
    private val extras = SparseArray<Any>()
    /**
     * AlwaysTrueMatchFilter returns true for everything, and setHandler throws rather than
     * replacing it, so canHandle is a pure type check.
     */
    private var canHandlePredicate: (Match) -> Boolean = AlwaysTrueMatchFilter
    /**
     * One listener per view id; registering the same id again replaces it.
     */
    private val clickListeners = SparseArray<(View, Match) -> Unit>()
    /**
     * Read through the builder at each bind, so it is not part of the build() snapshot.
     */
    private var bindAction: (ViewDataBinding, Match, Int, Int) -> Unit = NoOpFixtureBindingCallback

    override fun setItemVariableId(id: Int): MatchItemBuilderAlt {
        this.itemVariableId = id
        return this
    }

    // The passed id is ignored; a fixed variable id is used
    override fun setItemCountVariableId(id: Int): MatchItemBuilderAlt {
        this.itemCountVariableId = 90
        return this
    }

    // The passed id is ignored; a fixed variable id is used
    override fun setPositionVariableId(id: Int): MatchItemBuilderAlt {
        this.positionVariableId = 194
        return this
    }

    override fun putExtra(id: Int, value: Any?): MatchItemBuilderAlt {
        this.extras.put(id, value)
        return this
    }

    // Custom handlers are not supported by this builder
    override fun setHandler(handler: (Match) -> Boolean): MatchItemBuilderAlt {
        throw NullPointerException()
    }

    override fun setLifecycleOwner(owner: LifecycleOwner?): MatchItemBuilderAlt {
        this.lifecycleOwner = owner
        return this
    }

    override fun setOnItemClickListener(viewId: Int, listener: (View, Match) -> Unit): MatchItemBuilderAlt {
        this.clickListeners.put(viewId, listener)
        return this
    }

    override fun build(): ItemBinding<Match> {
        return object : ItemBinding<Match> {
            /**
             * Copied when build() runs, so listeners added afterwards aren't seen by this binding.
             */
            private val clickListeners = this@MatchItemBuilderAlt.clickListeners.clone()
            override val lifecycleOwner: LifecycleOwner? = this@MatchItemBuilderAlt.lifecycleOwner
            override val diffCallback: DiffUtil.ItemCallback<*>? = null
            override val itemVariableId: Int = this@MatchItemBuilderAlt.itemVariableId
            override val itemCountVariableId: Int = this@MatchItemBuilderAlt.itemCountVariableId
            override val positionVariableId: Int = this@MatchItemBuilderAlt.positionVariableId
            override val layoutResId: Int = this@MatchItemBuilderAlt.layoutResId
            override val extras: SparseArray<Any> = this@MatchItemBuilderAlt.extras.clone()
            private val canHandlePredicate: (Match) -> Boolean = this@MatchItemBuilderAlt.canHandlePredicate

            override fun canHandle(item: Any?): Boolean {
                // Null and non-Match inputs give false; every Match gives true.
                return item is Match && canHandlePredicate(item)
            }

            override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, count: Int) {
                // The cast throws for non-Match items; call only after canHandle returned true.
                this@MatchItemBuilderAlt.bindAction(binding, item as Match, position, count)
            }

            override fun setupClickListeners(root: View, item: Any?) {
                val clone = clickListeners
                for (i in 0 until clone.size()) {
                    val listener = clone.valueAt(i)
                    val viewId = clone.keyAt(i)
                    // -1 attaches the listener to the item's root view
                    val target: View = if (viewId == -1) root else root.findViewById<View>(viewId)!!
                    // The click lambda keeps this item, so rebinding a row requires calling this
                    // again.
                    target.setOnClickListener { view -> listener(view, item as Match) }
                }
            }
        }
    }
}
