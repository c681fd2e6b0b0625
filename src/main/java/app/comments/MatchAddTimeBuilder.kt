/*
 * Builds an ItemBinding that shows MatchEvent2.StoppageTime values with the add time layout. The
 * setters record binding ids, listeners keyed by view id, the lifecycle owner and extras. No
 * method here reassigns filter or bindingHandler, so every built binding keeps the initial
 * AlwaysTruePredicate and NoOpBindingCallback. build() copies the listener and extras arrays and
 * the current field values into an anonymous binding; builder changes made afterwards do not reach
 * it. That binding gates values in canHandle, then casts them in onBindViewBinding and in the
 * click listeners.
 */
package app.comments

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import app.events.MatchEvent2
import com.ajansnaber.goztepe.R

class MatchAddTimeBuilder : ItemBinding.Builder<MatchEvent2.StoppageTime> {
    private val clickListeners = SparseArray<(View, MatchEvent2.StoppageTime) -> Unit>()
    private var itemVariableId: Int = 0
    private val layoutResId = R.layout.item_match_add_time
    private var filter: (MatchEvent2.StoppageTime) -> Boolean = AlwaysTruePredicate
    private var lifecycleOwner: LifecycleOwner? = null
    private var itemCountVariableId: Int = 0
    private var positionVariableId: Int = 0
    private var bindingHandler: (ViewDataBinding, MatchEvent2.StoppageTime, Int, Int) -> Unit = NoOpBindingCallback
    private val extras = SparseArray<Any?>()

    // Uses a fixed binding variable id; the argument is ignored
    override fun setPositionVariableId(variableId: Int) = apply { this.positionVariableId = 194 }
    override fun setItemVariableId(variableId: Int) = apply { this.itemVariableId = variableId }

    // Uses a fixed binding variable id; the argument is ignored
    override fun setItemCountVariableId(variableId: Int) = apply { this.itemCountVariableId = 90 }
    override fun setOnItemClickListener(viewId: Int, listener: (View, MatchEvent2.StoppageTime) -> Unit) = apply {
        // Registering the same viewId twice keeps only the last listener.
        clickListeners.put(viewId, listener)
    }

    override fun setLifecycleOwner(owner: LifecycleOwner?) = apply { this.lifecycleOwner = owner }

    // Not supported by this builder
    override fun setHandler(filter: (MatchEvent2.StoppageTime) -> Boolean): ItemBinding.Builder<MatchEvent2.StoppageTime> =
        throw NullPointerException()

    /**
     * A repeated key replaces the earlier value; changes made after build() are not seen by
     * bindings already built.
     */
    override fun putExtra(key: Int, value: Any?) = apply { this.extras.put(key, value) }

    override fun build(): ItemBinding<MatchEvent2.StoppageTime> =
        object : ItemBinding<MatchEvent2.StoppageTime> {
            private val clickListeners = this@MatchAddTimeBuilder.clickListeners.clone()
            private val filter = this@MatchAddTimeBuilder.filter
            private val bindingHandler = this@MatchAddTimeBuilder.bindingHandler
            // Null or any value that is not a StoppageTime returns false without calling the
            // filter.
            override fun canHandle(value: Any?) = value is MatchEvent2.StoppageTime && filter(value)

            override val itemVariableId = this@MatchAddTimeBuilder.itemVariableId
            override val layoutResId = this@MatchAddTimeBuilder.layoutResId
            override val positionVariableId = this@MatchAddTimeBuilder.positionVariableId
            override val itemCountVariableId = this@MatchAddTimeBuilder.itemCountVariableId
            override val lifecycleOwner = this@MatchAddTimeBuilder.lifecycleOwner
            override val extras = this@MatchAddTimeBuilder.extras.clone()

            // Callers must pass only values accepted by canHandle, because any other type makes
            // the cast throw ClassCastException.
            override fun onBindViewBinding(binding: ViewDataBinding, value: Any?, position: Int, itemCount: Int) =
                bindingHandler(binding, value as MatchEvent2.StoppageTime, position, itemCount)

            override fun setupClickListeners(view: View, value: Any?) {
                // Goes through the listeners copied at build time, in ascending key order, and
                // attaches a new click listener that holds this value to each target view.
                for (i in 0 until clickListeners.size()) {
                    val viewId = clickListeners.keyAt(i)
                    val listener = clickListeners.valueAt(i)
                    // -1 targets the item's root view
                    val targetView: View = if (viewId == -1) view else view.findViewById<View>(viewId)!!
                    targetView.setOnClickListener(MatchAddTimeClickListener(listener, value))
                }
            }
            // This binding supplies no item diff callback.
            override val diffCallback: DiffUtil.ItemCallback<*>? = null
        }
}
