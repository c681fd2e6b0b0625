/*
 * Builder that collects data-binding settings for one item type and turns them into an
 * ItemBinding. Setters store the item variable id, lifecycle owner, extras and per-view click
 * listeners, and each returns the builder so calls can be chained. build() then captures those
 * values in an anonymous ItemBinding that exposes them through its properties. The layout and item
 * filter are fixed fields with no setter here, so every built binding uses the same layout and
 * filter.
 */
package app.ui.handlers

import android.util.SparseArray
import android.view.View
import androidx.core.util.forEach
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R

class BindingItemBuilder : ItemBinding.Builder<Any> {

    private var lifecycleOwner: LifecycleOwner? = null

    private var itemVariableId: Int = 0

    private var positionVariableId: Int = 0

    private var itemCountVariableId: Int = 0

    private val layoutResId: Int = R.layout.view_feed_filter

    /**
     * Extra binding variables keyed by variable id; a second putExtra with the same key replaces
     * the earlier value.
     */
    private val extras: SparseArray<Any> = SparseArray()

    private var filter: (Any) -> Boolean = FeedFilterHandler

    /**
     * Keyed by view id, where -1 stands for the item's root view; registering another listener for
     * the same id replaces the first.
     */
    private val clickListeners: SparseArray<(View, Any) -> Unit> = SparseArray()

    /**
     * Invoked on every bind; the default does nothing, and no setter in this builder assigns
     * another callback.
     */
    private var bindCallback: (ViewDataBinding, Any, Int, Int) -> Unit = BindingNoOpCallback

    override fun setItemVariableId(variableId: Int): ItemBinding.Builder<Any> {
        this.itemVariableId = variableId
        return this
    }

    override fun setPositionVariableId(variableId: Int): ItemBinding.Builder<Any> {
        // fixed data-binding variable id, the argument is ignored
        this.positionVariableId = 194
        return this
    }

    override fun setItemCountVariableId(variableId: Int): ItemBinding.Builder<Any> {
        // fixed data-binding variable id, the argument is ignored
        this.itemCountVariableId = 90
        return this
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<Any> {
        this.lifecycleOwner = lifecycleOwner
        return this
    }

    override fun putExtra(key: Int, value: Any?): ItemBinding.Builder<Any> {
        extras.put(key, value)
        return this
    }

    override fun setHandler(handler: (Any) -> Boolean): ItemBinding.Builder<Any> {
        throw NullPointerException()
    }

    override fun setOnItemClickListener(viewId: Int, listener: (View, Any) -> Unit): ItemBinding.Builder<Any> {
        clickListeners.put(viewId, listener)
        return this
    }

    override fun build(): ItemBinding<Any> = object : ItemBinding<Any> {

        // builder values are copied when the binding is built; only the bind callback is read later
        private val boundClickListeners = clickListeners.clone()

        private val boundItemVariableId = this@BindingItemBuilder.itemVariableId

        private val boundPositionVariableId = this@BindingItemBuilder.positionVariableId

        private val boundItemCountVariableId = this@BindingItemBuilder.itemCountVariableId

        private val boundLayoutResId = this@BindingItemBuilder.layoutResId

        private val boundLifecycleOwner = this@BindingItemBuilder.lifecycleOwner

        private val boundExtras = this@BindingItemBuilder.extras.clone()

        private val boundFilter = filter

        // Null items are rejected before the filter runs, because the filter only takes non-null
        // values.
        override fun canHandle(item: Any?): Boolean = item != null && boundFilter.invoke(item)

        override val diffCallback: DiffUtil.ItemCallback<*>? = null

        // A null item throws here; otherwise the binding, item, position and item count go
        // unchanged to bindCallback.
        override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) =
            bindCallback.invoke(binding, item!!, position, itemCount)

        override val layoutResId: Int get() = boundLayoutResId

        override val itemVariableId: Int get() = boundItemVariableId

        override val positionVariableId: Int get() = boundPositionVariableId

        override val itemCountVariableId: Int get() = boundItemCountVariableId

        override val lifecycleOwner: LifecycleOwner? get() = boundLifecycleOwner

        override val extras: SparseArray<Any> get() = boundExtras

        override fun setupClickListeners(rootView: View, userProfile: Any?) {
            // Runs once per registered view id; calling this again on the same views replaces
            // their click listeners, because a view holds only one.
            boundClickListeners.forEach { id, listener ->
                val view: View = when (id) {
                    -1 -> rootView
                    else -> rootView.findViewById<View>(id)!!
                }
                // Each listener receives the userProfile argument as its value rather than the
                // bound item, so a null userProfile throws, and an id not found under rootView has
                // already thrown in the lookup above.
                val clickListener = BindingItemClickListener(listener, userProfile!!)
                view.setOnClickListener(clickListener)
            }
        }

    }

}
