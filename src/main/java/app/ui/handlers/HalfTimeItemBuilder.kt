/*
 * Fluent builder that collects binding settings for HalfTime rows in the half-time preview layout
 * and turns them into an ItemBinding. Setters change the builder and return it for chaining. build
 * then snapshots the current values, so later setter calls do not change a binding that was
 * already built. The built object accepts only HalfTime items that pass the handler, forwards
 * binding to the builder's bindingHandler, and attaches the registered click listeners to the row
 * or to its child views.
 */
package app.ui.handlers

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.statsSdkHalfEvents.HalfTime

class HalfTimeItemBuilder : ItemBinding.Builder<HalfTime> {

    private var lifecycleOwner: LifecycleOwner? = null

    private var itemVariableId = 0

    private var positionVariableId = 0

    private var itemCountVariableId = 0

    private val layoutResId = R.layout.item_match_preview_half_time

    /**
     * Keyed by int; putExtra overwrites an existing key rather than adding a second entry.
     */
    private val extras = SparseArray<Any>()

    private var handler: (HalfTime) -> Boolean = { true }

    /**
     * Keyed by view id, where -1 stands for the row's root view; a second listener for the same id
     * replaces the first.
     */
    private val clickListeners = SparseArray<(View, HalfTime) -> Unit>()

    private var bindingHandler: (binding: ViewDataBinding, item: HalfTime, position: Int, itemCount: Int) -> Unit =
        { _, _, _, _ -> }

    override fun build(): ItemBinding<HalfTime> {
        return object : ItemBinding<HalfTime> {

            override val itemVariableId: Int = this@HalfTimeItemBuilder.itemVariableId

            override val positionVariableId: Int = this@HalfTimeItemBuilder.positionVariableId

            override val itemCountVariableId: Int = this@HalfTimeItemBuilder.itemCountVariableId

            override val layoutResId: Int = this@HalfTimeItemBuilder.layoutResId

            override val lifecycleOwner: LifecycleOwner? = this@HalfTimeItemBuilder.lifecycleOwner

            /**
             * clone makes a shallow copy, so entries added to the builder later are not seen here,
             * though the stored objects themselves are shared.
             */
            override val extras: SparseArray<Any> = this@HalfTimeItemBuilder.extras.clone()

            private val handler = this@HalfTimeItemBuilder.handler

            private val clickListeners = this@HalfTimeItemBuilder.clickListeners.clone()

            override val diffCallback: androidx.recyclerview.widget.DiffUtil.ItemCallback<*>? = null

            override fun canHandle(item: Any?): Boolean {
                return item is HalfTime && handler.invoke(item)
            }

            override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) {
                // Unlike the snapshotted fields, this reads the builder's bindingHandler at call
                // time; an item that is not a HalfTime fails with ClassCastException.
                bindingHandler.invoke(binding, item as HalfTime, position, itemCount)
            }

            override fun setupClickListeners(view: View, item: Any?) {
                with(clickListeners) {
                    // For each registered id, the listener goes on the row itself when the key is
                    // -1, otherwise on the child with that id; a missing child makes the !! throw
                    // NullPointerException.
                    for (i in 0 until size()) {
                        val key = keyAt(i)
                        val listener = valueAt(i)
                        (if (key == -1) view else view.findViewById<View>(key)!!).setOnClickListener { v ->
                            listener.invoke(v, item as HalfTime)
                        }
                    }
                }
            }
        }
    }

    override fun putExtra(key: Int, value: Any?): ItemBinding.Builder<HalfTime> {
        extras.put(key, value)
        return this
    }

    override fun setHandler(handler: (HalfTime) -> Boolean): ItemBinding.Builder<HalfTime> {
        this.handler = handler
        return this
    }

    // The variable id is fixed; the argument is ignored.
    override fun setItemCountVariableId(variableId: Int): ItemBinding.Builder<HalfTime> {
        this.itemCountVariableId = 90
        return this
    }

    override fun setItemVariableId(variableId: Int): ItemBinding.Builder<HalfTime> {
        this.itemVariableId = variableId
        return this
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<HalfTime> {
        this.lifecycleOwner = lifecycleOwner
        return this
    }

    override fun setOnItemClickListener(
        viewId: Int,
        listener: (View, HalfTime) -> Unit
    ): ItemBinding.Builder<HalfTime> {
        this.clickListeners.put(viewId, listener)
        return this
    }

    // The variable id is fixed; the argument is ignored.
    override fun setPositionVariableId(variableId: Int): ItemBinding.Builder<HalfTime> {
        this.positionVariableId = 194
        return this
    }
}
