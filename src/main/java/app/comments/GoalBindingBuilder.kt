package app.comments

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import app.events.MatchEvent2.Goal
import com.ajansnaber.goztepe.R

/**
 * Builds an ItemBinding for Goal rows with item_match_goal. The handler always stays DefaultAcceptAll,
 * because setHandler cannot replace it.
 */
internal class GoalBindingBuilder : ItemBinding.Builder<Goal> {
    private var lifecycleOwner: LifecycleOwner? = null

    private val extras = SparseArray<Any>()

    private var handler: (Goal) -> Boolean = DefaultAcceptAll

    private var itemVariableId = 0

    private var positionVariableId = 0

    private var itemCountVariableId = 0

    private val layoutResId = R.layout.item_match_goal

    private val clickListeners = SparseArray<(View, Goal) -> Unit>()

    private var bindingCallback = emptyGoalBinding

    /**
     * Each build snapshots the settings, and extras and click listeners are cloned, so later
     * builder calls never alter a binding already built.
     */
    override fun build(): ItemBinding<Goal> = object : ItemBinding<Goal> {
        override val layoutResId = this@GoalBindingBuilder.layoutResId
        override val lifecycleOwner = this@GoalBindingBuilder.lifecycleOwner
        override val extras = this@GoalBindingBuilder.extras.clone()
        override val itemVariableId = this@GoalBindingBuilder.itemVariableId
        override val positionVariableId = this@GoalBindingBuilder.positionVariableId
        override val itemCountVariableId = this@GoalBindingBuilder.itemCountVariableId
        private val handler = this@GoalBindingBuilder.handler
        override val diffCallback: DiffUtil.ItemCallback<*>? = null
        private val clickListeners = this@GoalBindingBuilder.clickListeners.clone()

        // The type check runs first, so DefaultAcceptAll only ever receives a Goal.
        override fun canHandle(item: Any?) = item is Goal && handler(item)

        override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, count: Int) {
            bindingCallback(binding, item as Goal, position, count)
        }

        override fun setupClickListeners(view: View, item: Any?) {
            for (index in 0 until clickListeners.size()) {
                val key = clickListeners.keyAt(index)
                val listener = clickListeners.valueAt(index)
                // A key of -1 stands for the item's root view.
                val target: View = if (key == -1) view else view.findViewById<View>(key)!!
                // A new listener per setup captures this row's item, so a recycled view reports
                // its latest item.
                target.setOnClickListener(GoalClickListener(listener, item))
            }
        }
    }

    /**
     * A null value is still stored as an entry under its id.
     */
    override fun putExtra(id: Int, value: Any?): ItemBinding.Builder<Goal> = apply { extras.put(id, value) }

    // The argument is ignored; a fixed binding variable id is used.
    override fun setItemCountVariableId(id: Int): ItemBinding.Builder<Goal> = apply { itemCountVariableId = 90 }

    override fun setItemVariableId(id: Int): ItemBinding.Builder<Goal> = apply { itemVariableId = id }

    override fun setLifecycleOwner(owner: LifecycleOwner?): ItemBinding.Builder<Goal> = apply { lifecycleOwner = owner }

    /**
     * A repeated view id replaces the earlier listener, because SparseArray.put keeps one entry
     * per key.
     */
    override fun setOnItemClickListener(id: Int, listener: (View, Goal) -> Unit): ItemBinding.Builder<Goal> =
        apply { clickListeners.put(id, listener) }

    // The argument is ignored; a fixed binding variable id is used.
    override fun setPositionVariableId(id: Int): ItemBinding.Builder<Goal> = apply { positionVariableId = 194 }

    // Replacing the handler is not supported by this builder.
    override fun setHandler(handler: (Goal) -> Boolean): ItemBinding.Builder<Goal> {
        // Any call throws before the builder is returned, so a call chain that includes setHandler
        // stops here.
        throw NullPointerException()
    }
}
