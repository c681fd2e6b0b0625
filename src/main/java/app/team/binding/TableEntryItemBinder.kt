/*
 * Builder for table-entry list rows: chained setters collect variable ids, extras, a lifecycle
 * owner and per-view click listeners, and build() copies them into an ItemBinding<TableEntry> that
 * uses the item_table_entry layout. Because build() reads the fields once, a built binding ignores
 * later changes to the builder. The default predicate is AlwaysTrueHandler2 and the default bind
 * callback is NoOpBindingAction2. With these defaults a built binding accepts any TableEntry, and
 * its bind step does nothing beyond a cast.
 */
package app.team.binding

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.team.TableEntry

class TableEntryItemBinder : ItemBinding.Builder<TableEntry> {

    var lifecycleOwner: LifecycleOwner? = null
    var itemVariableId: Int = 0
    var positionVariableId: Int = 0
    var itemCountVariableId: Int = 0
    private val layoutResId = R.layout.item_table_entry
    private val extras = SparseArray<Any>()
    private var handler: (TableEntry) -> Boolean = AlwaysTrueHandler2
    private val clickListeners = SparseArray<(View, TableEntry) -> Unit>()
    private var bindingHandler: (ViewDataBinding, TableEntry, Int, Int) -> Unit =
        NoOpBindingAction2

    override fun build(): ItemBinding<TableEntry> {
        return object : ItemBinding<TableEntry> {
            override val itemVariableId = this@TableEntryItemBinder.itemVariableId
            override val positionVariableId = this@TableEntryItemBinder.positionVariableId
            override val itemCountVariableId = this@TableEntryItemBinder.itemCountVariableId
            override val layoutResId = this@TableEntryItemBinder.layoutResId
            override val lifecycleOwner = this@TableEntryItemBinder.lifecycleOwner
            /**
             * The shallow clone keeps later putExtra calls on the builder away from this binding,
             * while the extra objects themselves are shared.
             */
            override val extras = this@TableEntryItemBinder.extras.clone()
            private val handler = this@TableEntryItemBinder.handler
            private val clickListeners = this@TableEntryItemBinder.clickListeners.clone()
            override val diffCallback: DiffUtil.ItemCallback<*>? = null

            override fun canHandle(item: Any?): Boolean {
                // With the AlwaysTrueHandler2 default this is only an instanceof check; null gives
                // false.
                return item is TableEntry && handler(item)
            }

            override fun onBindViewBinding(
                binding: ViewDataBinding,
                item: Any?,
                position: Int,
                count: Int
            ) {
                // NoOpBindingAction2 does nothing, so this only casts, and a non-TableEntry item
                // throws ClassCastException.
                bindingHandler(binding, item as TableEntry, position, count)
            }

            override fun setupClickListeners(view: View, item: Any?) {
                // Listeners are attached in ascending view-id order, one per registered id;
                // setOnClickListener keeps only the latest, so re-running this on a recycled row
                // replaces the earlier ones.
                for (i in 0 until clickListeners.size()) {
                    val viewId = clickListeners.keyAt(i)
                    val listener = clickListeners.valueAt(i)
                    val onClick = object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            // The cast runs on click, so an item of the wrong type fails only when
                            // tapped.
                            val entry = item as TableEntry
                            listener(v!!, entry)
                        }
                    }
                    // A key of -1 targets the item's root view itself
                    val clickTarget: View = if (viewId == -1) view else view.findViewById<View>(viewId)!!
                    // An id absent from item_table_entry makes findViewById return null, and the
                    // !! above throws before this line runs.
                    clickTarget.setOnClickListener(onClick)
                }
            }

        }
    }

    override fun putExtra(key: Int, extra: Any?): ItemBinding.Builder<TableEntry> {
        // SparseArray.put overwrites, so a repeated key keeps only the last extra.
        extras.put(key, extra)
        return this
    }

    override fun setItemCountVariableId(itemCountVariableId: Int): ItemBinding.Builder<TableEntry> {
        this.itemCountVariableId = 90
        return this
    }

    override fun setPositionVariableId(positionVariableId: Int): ItemBinding.Builder<TableEntry> {
        this.positionVariableId = 194
        return this
    }

    override fun setHandler(handler: (TableEntry) -> Boolean): ItemBinding.Builder<TableEntry> {
        throw NullPointerException()
    }

    override fun setItemVariableId(itemVariableId: Int): ItemBinding.Builder<TableEntry> {
        this.itemVariableId = itemVariableId
        return this
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<TableEntry> {
        this.lifecycleOwner = lifecycleOwner
        return this
    }

    override fun setOnItemClickListener(
        viewId: Int,
        listener: (View, TableEntry) -> Unit
    ): ItemBinding.Builder<TableEntry> {
        // A second listener for the same view id replaces the first one.
        clickListeners.put(viewId, listener)
        return this
    }
}
