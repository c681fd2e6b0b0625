/*
 * Builds the RecyclerView item binding for goal entries of MatchEvent2, laid out with
 * item_match_preview_goal. Setters record ids, extras and click listeners in the builder's fields
 * and return the builder so calls can be chained; build then copies those fields into a new
 * ItemBinding. Because extras and listeners are cloned at build time, calls made on the builder
 * afterwards do not reach bindings already built. The built binding accepts an item only when it
 * is a Goal the stored predicate approves, and attaches each registered click listener to its
 * target view.
 */
package app.ui.handlers

import android.util.SparseArray
import android.view.View
import androidx.core.util.forEach
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import app.events.MatchEvent2
import com.ajansnaber.goztepe.R

internal class GoalItemBindingBuilder : ItemBinding.Builder<MatchEvent2.Goal> {

    override fun setLifecycleOwner(owner: LifecycleOwner?): ItemBinding.Builder<MatchEvent2.Goal> {
        lifecycleOwner = owner
        return this
    }

    /**
     * Every call returns a fresh binding; ids, lifecycle owner and predicate are read once here,
     * so later setter calls only affect later builds.
     */
    override fun build(): ItemBinding<MatchEvent2.Goal> {
        return object : ItemBinding<MatchEvent2.Goal> {
            override val itemVariableId = this@GoalItemBindingBuilder.itemVariableId
            override val positionVariableId = this@GoalItemBindingBuilder.positionVariableId
            override val itemCountVariableId = this@GoalItemBindingBuilder.itemCountVariableId
            override val layoutResId = this@GoalItemBindingBuilder.layoutResId
            override val lifecycleOwner = this@GoalItemBindingBuilder.lifecycleOwner
            /**
             * SparseArray.clone is shallow: the id-to-value map is copied, but the values
             * themselves are shared with the builder.
             */
            override val extras = this@GoalItemBindingBuilder.extras.clone()
            override val diffCallback: DiffUtil.ItemCallback<MatchEvent2.Goal>? = null
            private val handler = this@GoalItemBindingBuilder.handler
            private val clickListeners = this@GoalItemBindingBuilder.clickListeners.clone()

            /**
             * The type check runs first, so the predicate only ever receives Goal instances; with
             * the default predicate every Goal is accepted.
             */
            override fun canHandle(item: Any?) = item is MatchEvent2.Goal && handler.invoke(item)

            override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) {
                // The cast throws ClassCastException for a non-Goal item; canHandle is the check
                // that keeps it from failing.
                bindHandler(binding, item as MatchEvent2.Goal, position, itemCount)
            }

            override fun setupClickListeners(view: View, item: Any?) {
                // A listener stored under View.NO_ID is set on the item's root view; any other key
                // is a child view id, and a missing child throws NullPointerException at the !!
                // assertion.
                clickListeners.forEach { id, listener ->
                    val target = if (id == View.NO_ID) view else view.findViewById<View>(id)!!
                    target!!.setOnClickListener { listener(it, item as MatchEvent2.Goal) }
                }
            }
        }
    }


    override fun setItemVariableId(variableId: Int): ItemBinding.Builder<MatchEvent2.Goal> {
        itemVariableId = variableId
        return this
    }

    // Always uses the fixed binding variable id; the argument is ignored.
    override fun setPositionVariableId(variableId: Int): ItemBinding.Builder<MatchEvent2.Goal> {
        positionVariableId = 194
        return this
    }

    // Always uses the fixed binding variable id; the argument is ignored.
    override fun setItemCountVariableId(variableId: Int): ItemBinding.Builder<MatchEvent2.Goal> {
        itemCountVariableId = 90
        return this
    }

    override fun putExtra(variableId: Int, value: Any?): ItemBinding.Builder<MatchEvent2.Goal> {
        extras.put(variableId, value)
        return this
    }

    override fun setHandler(handler: (MatchEvent2.Goal) -> Boolean): ItemBinding.Builder<MatchEvent2.Goal> {
        throw NullPointerException()
    }

    override fun setOnItemClickListener(clickViewResId: Int, handler: (view: View, item: MatchEvent2.Goal) -> Unit): ItemBinding.Builder<MatchEvent2.Goal> {
        clickListeners.put(clickViewResId, handler)
        return this
    }


    private var lifecycleOwner: LifecycleOwner? = null
    private var itemVariableId = 0
    private var positionVariableId = 0
    private var itemCountVariableId = 0
    private val layoutResId = R.layout.item_match_preview_goal
    private val extras = SparseArray<Any>()
    private var handler: (MatchEvent2.Goal) -> Boolean = { true }
    private val clickListeners = SparseArray<(view: View, item: MatchEvent2.Goal) -> Unit>()

    /**
     * No-op by default, so binding an item runs nothing unless this field holds another function.
     */
    private var bindHandler: (viewBinding: ViewDataBinding, item: MatchEvent2.Goal, position: Int, itemCount: Int) -> Unit = { _, _, _, _ -> }

}
