/*
 * Describes how an ExtraItem is bound into a list row. A private builder collects the layout,
 * variable ids, extras and click listeners, and build() snapshots them into an ItemBinding. The
 * companion keeps one such binding, built with the item_extra layout. At bind time the row's
 * binding goes to a callback. setupClickListeners attaches each registered listener to a view in
 * the row, wrapped so that it receives the row's item when clicked.
 */
package se.velrivik.pitch.utils

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R

class ExtraItem {
    companion object {
        /**
         * Built on first access of the companion and shared by every user; no extras or click
         * listeners are registered on it.
         */
        val BINDING_CONFIG: ItemBinding<ExtraItem> = ExtraItemBuilder()
                .apply { itemVariableId = 87 }
                .build()
    }

    private class ExtraItemBuilder : ItemBinding.Builder<ExtraItem> {
        @JvmField var itemVariableId: Int = 0
        private var lifecycleOwner: LifecycleOwner? = null
        private var positionVariableId: Int = 0
        private var itemCountVariableId: Int = 0
        private val extras = SparseArray<Any>()
        private val clickListeners = SparseArray<((View, ExtraItem) -> Unit)>()
        private val layoutId: Int = R.layout.item_extra
        /**
         * By default every ExtraItem is accepted and binding does nothing extra.
         */
        private var canHandlePredicate: (ExtraItem) -> Boolean = AlwaysTrueFunction
        private var bindingCallback: (ViewDataBinding, ExtraItem, Int, Int) -> Unit = NoOpBindingCallback

        override fun setLifecycleOwner(owner: LifecycleOwner?): ItemBinding.Builder<ExtraItem> {
            lifecycleOwner = owner
            return this
        }
        override fun setHandler(handler: (ExtraItem) -> Boolean): ItemBinding.Builder<ExtraItem> {
            throw NullPointerException()
        }

        override fun setItemVariableId(variableId: Int): ItemBinding.Builder<ExtraItem> {
            itemVariableId = variableId
            return this
        }
        override fun setPositionVariableId(id: Int): ItemBinding.Builder<ExtraItem> {
            positionVariableId = 194
            return this
        }

        override fun setItemCountVariableId(id: Int): ItemBinding.Builder<ExtraItem> {
            itemCountVariableId = 90
            return this
        }

        override fun putExtra(key: Int, value: Any?): ItemBinding.Builder<ExtraItem> {
            extras.put(key, value)
            return this
        }

        override fun setOnItemClickListener(id: Int, listener: (View, ExtraItem) -> Unit): ItemBinding.Builder<ExtraItem> {
            clickListeners.put(id, listener)
            return this
        }

        /**
         * Each call returns a new binding. Extras and click listeners are cloned, so later builder
         * changes don't reach bindings already built, while the predicate and the callback are
         * shared references.
         */
        override fun build(): ItemBinding<ExtraItem> = object : ItemBinding<ExtraItem> {
            override val itemVariableId = this@ExtraItemBuilder.itemVariableId
            override val lifecycleOwner = this@ExtraItemBuilder.lifecycleOwner
            override val extras = this@ExtraItemBuilder.extras.clone()
            override val positionVariableId =  this@ExtraItemBuilder.positionVariableId
            override val itemCountVariableId = this@ExtraItemBuilder.itemCountVariableId
            override val diffCallback: DiffUtil.ItemCallback<*>? = null
            override val layoutResId: Int = this@ExtraItemBuilder.layoutId
            override fun canHandle(item: Any?): Boolean {
                // Anything that is not an ExtraItem, null included, is refused before the
                // predicate runs.
                item as? ExtraItem ?: return false
                return canHandlePredicate(item)
            }

            private val canHandlePredicate = this@ExtraItemBuilder.canHandlePredicate
            private val clickListeners = this@ExtraItemBuilder.clickListeners.clone()

            // The cast fails for null or for any item that isn't an ExtraItem, so only items that
            // canHandle accepted should be bound here.
            override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, count: Int) {
                @Suppress("UNCHECKED_CAST", "NAME_SHADOWING")
                val item = item as ExtraItem
                bindingCallback.invoke(binding, item, position, count)
            }

            // Runs once per row view. Every key in clickListeners other than -1 is a view id
            // inside the row, found with findViewById, and the non-null assertion throws if the
            // layout lacks that id.
            override fun setupClickListeners(view: View, item: Any?) {
                for (found in 0 until clickListeners.size()) {
                    val id = clickListeners.keyAt(found)
                    val listener = clickListeners.valueAt(found)
                    // A key of -1 attaches the listener to the item's root view
                    val viewToClickListener = if (id == -1) view else view.findViewById<View>(id)!!
                    // setOnClickListener replaces any earlier listener, so running setup again on
                    // a recycled row doesn't stack listeners.
                    viewToClickListener.setOnClickListener(ExtraItemClickListener(listener, item))
                }
            }
        }

        /**
         * Holds the item untyped and casts it only when clicked, so a wrong item type fails at
         * click time, not during setup.
         */
        private class ExtraItemClickListener(private val listener: (View, ExtraItem) -> Unit, private val item: Any?)
            : View.OnClickListener {
            override fun onClick(view: View) {
                @Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
                val item = item as ExtraItem
                listener.invoke(view, item)
            }
        }
    }
}
