/*
 * Builds the ItemBinding for TeamsViewModel.TopPlayersByShirtNumber rows. It follows the same
 * setter-then-build pattern as the players builder. The setters return the builder for chaining,
 * and build() produces an anonymous ItemBinding that filters items, binds them and wires per-view
 * click listeners through ClickListener. It has no diff callback, so its diffCallback is null.
 */
package app.team.binding

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R
import app.match.TeamsViewModel

/**
 * Item binding for TeamsViewModel.TopPlayersByShirtNumber rows using R.layout.item_squad_number.
 * Settings are copied when build() runs, so later setter calls do not change bindings that were
 * already built.
 */
class ShirtNumberItemBuilder : ItemBinding.Builder<TeamsViewModel.TopPlayersByShirtNumber> {
    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * Unlike the other fields, this one is public, so it can be assigned directly as well as
     * through setItemVariableId. Either way, build() reads whatever value it holds when called.
     */
    var itemVariableId: Int = 0
    private var positionVariableId: Int = 0
    private var itemCountVariableId: Int = 0
    private val layoutResId: Int = R.layout.item_squad_number
    private val extras = SparseArray<Any?>()
    /**
     * setHandler throws and nothing else assigns handler, so built bindings always use
     * AcceptAllCoachPredicate.
     */
    private var handler: (item: TeamsViewModel.TopPlayersByShirtNumber) -> Boolean = AcceptAllCoachPredicate
    private val clickListeners = SparseArray<(View, TeamsViewModel.TopPlayersByShirtNumber) -> Unit>()
    /**
     * No setter assigns bindingAction, so onBindViewBinding always forwards to
     * NoOpFixtureBindingCallback2.
     */
    private var bindingAction: (
        ViewDataBinding,
        TeamsViewModel.TopPlayersByShirtNumber,
        position: Int,
        itemCount: Int
    ) -> Unit = NoOpFixtureBindingCallback2

    override fun build(): ItemBinding<TeamsViewModel.TopPlayersByShirtNumber> {
        return object : ItemBinding<TeamsViewModel.TopPlayersByShirtNumber> {
            private val clickListeners = this@ShirtNumberItemBuilder.clickListeners.clone()
            /**
             * The handler reference is captured at build time. Because the field cannot be
             * reassigned here, every built binding shares the same predicate.
             */
            private val handler = this@ShirtNumberItemBuilder.handler
            override val lifecycleOwner: LifecycleOwner? = this@ShirtNumberItemBuilder.lifecycleOwner
            override val itemVariableId: Int = this@ShirtNumberItemBuilder.itemVariableId
            override val positionVariableId: Int = this@ShirtNumberItemBuilder.positionVariableId
            override val itemCountVariableId: Int = this@ShirtNumberItemBuilder.itemCountVariableId
            override val layoutResId: Int = this@ShirtNumberItemBuilder.layoutResId
            override val extras: SparseArray<Any?> = this@ShirtNumberItemBuilder.extras.clone()
            override val diffCallback: DiffUtil.ItemCallback<*>? = null

            /**
             * Null or items of any other type are rejected before the predicate runs. This keeps
             * the cast in onBindViewBinding from failing for items this binding accepted.
             */
            override fun canHandle(item: Any?): Boolean {
                return item is TeamsViewModel.TopPlayersByShirtNumber && handler(item)
            }

            override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) {
                // The cast throws a ClassCastException if called with an item that canHandle would
                // have rejected.
                bindingAction(binding, item as TeamsViewModel.TopPlayersByShirtNumber, position, itemCount)
            }

            override fun setupClickListeners(view: View, item: Any?) {
                for (i in 0 until clickListeners.size()) {
                    val id = clickListeners.keyAt(i)
                    val listener = clickListeners.valueAt(i)
                    // The key -1 attaches the listener to the row root. Any other id must exist in
                    // the item_squad_number row, otherwise the !! throws a NullPointerException
                    // during setup.
                    val clickView: View = if (id == -1) view else view.findViewById<View>(id)!!
                    // A new ClickListener is created for every bind, so the item it passes is the
                    // one bound most recently to this row.
                    clickView.setOnClickListener(ClickListener(listener, item))
                }
            }
        }
    }

    override fun putExtra(
        id: Int,
        value: Any?
    ): app.binding.ItemBinding.Builder<TeamsViewModel.TopPlayersByShirtNumber> {
        // A value stored under an existing id replaces the old one.
        extras.put(id, value)
        return this
    }

    // Not supported: always throws.
    override fun setHandler(
        predicate: (item: TeamsViewModel.TopPlayersByShirtNumber) -> Boolean
    ): app.binding.ItemBinding.Builder<TeamsViewModel.TopPlayersByShirtNumber> {
        throw NullPointerException()
    }

    override fun setLifecycleOwner(owner: LifecycleOwner?): app.binding.ItemBinding.Builder<TeamsViewModel.TopPlayersByShirtNumber> {
        this.lifecycleOwner = owner
        return this
    }

    override fun setOnItemClickListener(
        id: Int,
        listener: (View, item: TeamsViewModel.TopPlayersByShirtNumber) -> Unit
    ): app.binding.ItemBinding.Builder<TeamsViewModel.TopPlayersByShirtNumber> {
        // Registering again with the same id overwrites the earlier listener, so each view gets at
        // most one listener per built binding.
        clickListeners.put(id, listener)
        return this
    }

    // The argument is ignored; a fixed variable id is used.
    override fun setItemCountVariableId(id: Int): app.binding.ItemBinding.Builder<TeamsViewModel.TopPlayersByShirtNumber> {
        itemCountVariableId = 90
        return this
    }

    override fun setItemVariableId(id: Int): app.binding.ItemBinding.Builder<TeamsViewModel.TopPlayersByShirtNumber> {
        itemVariableId = id
        return this
    }

    // The argument is ignored; a fixed variable id is used.
    override fun setPositionVariableId(id: Int): app.binding.ItemBinding.Builder<TeamsViewModel.TopPlayersByShirtNumber> {
        positionVariableId = 194
        return this
    }
}
