/*
 * Collects configuration for binding String items to a fixed header layout and turns it into an
 * ItemBinding. Setters store variable ids, a lifecycle owner, extras and click listeners keyed by
 * view id. build() produces an anonymous binding that accepts only String items passing the
 * filter, forwards each bind to the binding callback, and attaches one ItemClickListener per
 * registered id.
 */
package app.onboarding

import android.util.SparseArray
import android.view.View
import androidx.core.util.forEach
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R

class StringItemBuilder : ItemBinding.Builder<String?> {
    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * Maps a data-binding variable id to its value; build() clones it, so later putExtra calls
     * don't reach bindings already built.
     */
    private val extras = SparseArray<Any?>()
    private var positionVariableId = 0
    private var itemVariableId = 0
    private var itemCountVariableId = 0
    /**
     * Keyed by target view id; put replaces an earlier listener registered for the same id.
     */
    private val clickListeners = SparseArray<((View, String) -> Unit)?>()
    private var itemFilter: ((String)->Boolean) = AlwaysTrueFilter
    private val layoutResId = R.layout.onboarding_v2_item_header
    private var bindingCallback: ((ViewDataBinding, String, Int, Int) -> Unit) = NoOpBindingCallback2

    override fun putExtra(variableId: Int, value: Any?): ItemBinding.Builder<String?> = apply {
        extras.put(variableId, value)
    }

    override fun setHandler(handler: (String?) -> Boolean): ItemBinding.Builder<String?> {
        throw NullPointerException()
    }

    override fun build(): ItemBinding<String?> {
        // Snapshot of the builder's state; the binding callback is still read from the builder.
        val listeners = clickListeners.clone()
        val extrasCopy = extras.clone()
        val filter = itemFilter
        val itemVar = itemVariableId
        val posVar = positionVariableId
        val countVar = itemCountVariableId
        val owner = lifecycleOwner
        val layout = layoutResId

        return object : ItemBinding<String?> {
            override val diffCallback = null
            override val extras = extrasCopy
            override val itemVariableId = itemVar
            override val positionVariableId = posVar
            override val itemCountVariableId = countVar
            override val lifecycleOwner = owner
            override val layoutResId = layout

            override fun canHandle(item: Any?): Boolean {
                // Non-String items, including null, are rejected before the filter runs, so the
                // filter only ever sees non-null strings.
                return item is String && filter(item)
            }

            override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) {
                // The cast throws for null or non-String items, the same cases canHandle rejects.
                bindingCallback(binding, item as String, position, itemCount)
            }

            override fun setupClickListeners(view: View, item: Any?) {
                // Key -1 means the item's root view.
                listeners.forEach { id, listener ->
                    val target = if (id == -1) view else view!!.findViewById<View>(id)
                    target!!.setOnClickListener(ItemClickListener(listener, item))
                }
            }
        }

    }


    override fun setItemCountVariableId(variableId: Int): ItemBinding.Builder<String?> {
        itemCountVariableId = 90
        return this
    }

    override fun setItemVariableId(variableId: Int): ItemBinding.Builder<String?> {
        itemVariableId = variableId
        return this
    }

    override fun setLifecycleOwner(owner: LifecycleOwner?): ItemBinding.Builder<String?> {
        lifecycleOwner = owner
        return this
    }

    /**
     * A listener taking String? fits the stored (View, String) type because function parameters
     * are contravariant.
     */
    override fun setOnItemClickListener(id: Int, listener: (View, String?) -> Unit): ItemBinding.Builder<String?> = apply {
        clickListeners.put(id, listener)
    }

    override fun setPositionVariableId(variableId: Int): ItemBinding.Builder<String?> = apply {
        positionVariableId = 194
    }

}
