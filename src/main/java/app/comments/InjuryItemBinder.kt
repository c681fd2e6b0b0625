/*
 * Builds ItemBinding instances that bind Event.Injury items to the injury row layout in a
 * data-bound list. Callers configure the builder through chained setters, each returning the
 * builder, then call build(), which snapshots the current settings. Extras and click listeners are
 * cloned, so later builder changes do not reach a binding already built. The built binding claims
 * only Event.Injury items, forwards binding to the stored callback and attaches the registered
 * click listeners to each row view.
 */
package app.comments

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R
import app.events.MatchEvent2 as Event

class InjuryItemBinder : ItemBinding.Builder<Event.Injury> {
    
    private var lifecycleOwner: LifecycleOwner? = null
    private val extras = SparseArray<Any?>()
    private var itemVariableId: Int = 0
    private var positionVariableId: Int = 0
    private var itemCountVariableId: Int = 0
    /**
     * Keyed by view id, where key -1 stands for the row's root view; a second listener for the
     * same id replaces the first.
     */
    private val clickListeners = SparseArray<(View, Event.Injury) -> Unit>()
    private var bindingCallback: (ViewDataBinding, Event.Injury, Int, Int) -> Unit = NoOpBindingCallback as (ViewDataBinding, Event.Injury, Int, Int) -> Unit
    private val layoutResId: Int = R.layout.item_match_injure
    /**
     * Read once by build(); with this default every Event.Injury passes.
     */
    private var canHandleFilter: (Event.Injury) -> Boolean = AlwaysTrueFilter

    override fun setLifecycleOwner(owner: LifecycleOwner?): ItemBinding.Builder<Event.Injury> {
        lifecycleOwner = owner
        return this
    }

    override fun setHandler(handler: (Event.Injury) -> Boolean): ItemBinding.Builder<Event.Injury> {
        throw NullPointerException()
    }

    override fun setOnItemClickListener(viewId: Int, listener: (View, Event.Injury) -> Unit): ItemBinding.Builder<Event.Injury> {
        clickListeners.put(viewId, listener)
        return this
    }

    override fun putExtra(key: Int, value: Any?): ItemBinding.Builder<Event.Injury> {
        extras.put(key, value)
        return this
    }

    override fun setItemVariableId(variableId: Int): ItemBinding.Builder<Event.Injury> {
        itemVariableId = variableId
        return this
    }

    // Always uses the fixed binding variable id; the argument is ignored
    override fun setPositionVariableId(variableId: Int): ItemBinding.Builder<Event.Injury> {
        positionVariableId = 194
        return this
    }

    // Always uses the fixed binding variable id; the argument is ignored
    override fun setItemCountVariableId(variableId: Int): ItemBinding.Builder<Event.Injury> {
        itemCountVariableId = 90
        return this
    }

    override fun build(): ItemBinding<Event.Injury> {
        return object : ItemBinding<Event.Injury> {
            override val layoutResId: Int = this@InjuryItemBinder.layoutResId
            override val diffCallback: DiffUtil.ItemCallback<*>? = null
            /**
             * Shallow copy: the array is new, so extras put on the builder after build() stay out
             * of this binding, but the stored values themselves are shared.
             */
            override val extras: SparseArray<Any?> = this@InjuryItemBinder.extras.clone()
            override var itemCountVariableId: Int = this@InjuryItemBinder.itemCountVariableId
            override var itemVariableId: Int = this@InjuryItemBinder.itemVariableId
            override val lifecycleOwner: LifecycleOwner? = this@InjuryItemBinder.lifecycleOwner
            private val canHandleFilter = this@InjuryItemBinder.canHandleFilter
            override var positionVariableId: Int = this@InjuryItemBinder.positionVariableId
            private val clickListeners = this@InjuryItemBinder.clickListeners.clone()

            /**
             * The type check runs first, so the filter only ever sees Event.Injury, and null or
             * any other type returns false.
             */
            override fun canHandle(item: Any?): Boolean = item is Event.Injury && canHandleFilter(item as Event.Injury)

            override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) {
                // bindingCallback is read from the builder at each bind rather than captured at
                // build time; the hard cast relies on canHandle having approved the item,
                // otherwise it throws ClassCastException.
                bindingCallback(binding, item as Event.Injury, position, itemCount)
            }

            override fun setupClickListeners(view: View, item: Any?) {
                for (i in 0 until clickListeners.size()) {
                    val listener = clickListeners.valueAt(i)
                    // Key -1 targets the row root; any other key must be a view id present in the
                    // row layout, since a missing view makes the !! throw NullPointerException.
                    val targetView: View = if (clickListeners.keyAt(i) == -1) view else view.findViewById<View>(clickListeners.keyAt(i))!!
                    // Each click passes the clicked view and the item captured when listeners were
                    // set up, so a row showing a new item needs this called again with that item.
                    targetView.setOnClickListener { clicked -> listener(clicked, item as Event.Injury) }
                }
            }
        }
    }
}
