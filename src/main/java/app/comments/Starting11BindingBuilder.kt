/*
 * Builds an ItemBinding that shows Starting11 items with the item_starting_11 layout. The setters
 * store ids, extras, a lifecycle owner and per-view click listeners, returning the builder so they
 * chain. build freezes those settings into a new binding: the listener and extra arrays are
 * cloned, and the ids, owner and filter are copied. The binding's canHandle accepts only
 * Starting11 items that the filter passes. onBindViewBinding hands the item to the bind callback,
 * and setupClickListeners attaches a Starting11ClickListener to the root view or to each
 * registered child.
 */
package app.comments

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.Starting11

class Starting11BindingBuilder: ItemBinding.Builder<Starting11> {
    /**
     * Set by setItemVariableId and copied at build; defaults to 0.
     */
    private var itemVariableId: Int = 0
    private var positionVariableId: Int = 0
    private var itemCountVariableId: Int = 0
    /**
     * Constant layout; nothing here reassigns it, so every built binding reports this resource.
     */
    private val layoutResId: Int = R.layout.item_starting_11
    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * Values are keyed by int id; putting an existing id replaces its value.
     */
    private val extras = SparseArray<Any>()
    /**
     * Copied into each built binding at build time and applied by canHandle after the type check.
     */
    private var handler: (Starting11) -> Boolean = AcceptAllItemFilter
    /**
     * SparseArray keeps one handler per id, so the most recent setOnItemClickListener for an id
     * wins.
     */
    private val clickListeners = SparseArray<(View, Starting11) -> Unit>()
    /**
     * The built binding reads this property on every bind instead of keeping its own copy.
     */
    private var bindHandler: (ViewDataBinding, Starting11, Int, Int) -> Unit = FallbackBindingCallback

    override fun putExtra(id: Int, extraValue: Any?): ItemBinding.Builder<Starting11> {
        extras.put(id, extraValue)
        return this
    }

    override fun setHandler(handler: (item: Starting11) -> Boolean): ItemBinding.Builder<Starting11> {
        throw NullPointerException()
    }

    override fun setItemCountVariableId(variableId: Int): ItemBinding.Builder<Starting11> {
        // The variable id is fixed; the argument is not used.
        itemCountVariableId = 90
        return this
    }

    override fun setItemVariableId(variableId: Int): ItemBinding.Builder<Starting11> {
        itemVariableId = variableId
        return this
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<Starting11> {
        this.lifecycleOwner = lifecycleOwner
        return this
    }

    override fun setOnItemClickListener(id: Int, handler: (View, Starting11) -> Unit): ItemBinding.Builder<Starting11> {
        clickListeners.put(id, handler)
        return this
    }

    override fun setPositionVariableId(variableId: Int): ItemBinding.Builder<Starting11> {
        // The variable id is fixed; the argument is not used.
        positionVariableId = 194
        return this
    }

    override fun build(): ItemBinding<Starting11> = object : ItemBinding<Starting11> {
        // clone gives a shallow copy, so this binding keeps the listeners present when build ran.
        private val clickListeners = this@Starting11BindingBuilder.clickListeners.clone()
        override val itemVariableId: Int = this@Starting11BindingBuilder.itemVariableId
        override val positionVariableId: Int = this@Starting11BindingBuilder.positionVariableId
        override val itemCountVariableId: Int = this@Starting11BindingBuilder.itemCountVariableId
        override val lifecycleOwner: LifecycleOwner? = this@Starting11BindingBuilder.lifecycleOwner
        override val layoutResId: Int = this@Starting11BindingBuilder.layoutResId
        // Cloned like the listeners, so extras added to the builder later are invisible to this
        // binding.
        override val extras: SparseArray<Any> = this@Starting11BindingBuilder.extras.clone()
        override val diffCallback: DiffUtil.ItemCallback<Starting11>? = null
        private val handler: (Starting11) -> Boolean = this@Starting11BindingBuilder.handler

        override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) {
            // Assumes a Starting11; any other value, including null, makes the cast throw.
            bindHandler(binding, item as Starting11, position, itemCount)
        }

        override fun canHandle(item: Any?): Boolean {
            // The filter only ever sees non-null Starting11 values, because the is check
            // short-circuits first.
            return item is Starting11 && handler(item)
        }

        override fun setupClickListeners(binding: View, item: Any?) {
            // SparseArray walks keys from lowest to highest, so a -1 entry comes ahead of larger
            // view ids.
            for (index in 0 until clickListeners.size()) {
                val viewId = clickListeners.keyAt(index)
                val handler = clickListeners.valueAt(index)

                // A key of -1 targets the item's root view.
                val focusedView = if (viewId == -1) {
                    binding
                } else {
                    // The !! turns a missing child into an exception, so every registered id must
                    // exist in this view.
                    binding.findViewById<View>(viewId)!!
                }

                // Each call installs a listener holding the current item, replacing any listener
                // the view already had.
                focusedView.setOnClickListener(Starting11ClickListener(handler, item))
            }
        }
    }
}
