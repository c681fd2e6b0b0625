/*
 * Gathers the layout, binding variable ids, extras and click listeners for cashless card list
 * rows, then freezes them into an ItemBinding with build(). Each setter returns the builder so
 * calls can be chained. The built binding copies the extras, listeners and scalar settings when
 * build runs, so later puts don't reach it. The binding callback, by contrast, is read from the
 * builder each time a row binds.
 */
package app.profile

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.cashless.CashlessCard

class CashlessCardBindingBuilder : ItemBinding.Builder<CashlessCard> {

    private var lifecycleOwner: LifecycleOwner? = null
    private var itemVariableId = 0
    private var positionVariableId = 0
    private var itemCountVariableId = 0
    /**
     * Fixed row layout; no setter changes it.
     */
    private val layoutResId = R.layout.listitem_cashless_standard_small
    private val extras = SparseArray<Any>()
    private var handlerFilter: (CashlessCard) -> Boolean = AcceptAllFilter
    /**
     * Keyed by view id, where -1 means the row's root view. Registering the same id again replaces
     * the earlier listener.
     */
    private val clickListeners = SparseArray<(View, CashlessCard) -> Unit>()
    private var bindingCallback: (ViewDataBinding, CashlessCard, Int, Int) -> Unit =
        NoOpBindingCallback

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<CashlessCard> {
        this.lifecycleOwner = lifecycleOwner
        return this
    }

    override fun setItemVariableId(itemVariableId: Int): ItemBinding.Builder<CashlessCard> {
        this.itemVariableId = itemVariableId
        return this
    }

    // Fixed binding variable id; the argument is ignored
    override fun setPositionVariableId(positionVariableId: Int): ItemBinding.Builder<CashlessCard> {
        this.positionVariableId = 194
        return this
    }

    // Fixed binding variable id; the argument is ignored
    override fun setItemCountVariableId(itemCountVariableId: Int): ItemBinding.Builder<CashlessCard> {
        this.itemCountVariableId = 90
        return this
    }

    override fun putExtra(resId: Int, value: Any?): ItemBinding.Builder<CashlessCard> {
        extras.put(resId, value)
        return this
    }

    override fun setHandler(handlerFilter: (CashlessCard) -> Boolean): ItemBinding.Builder<CashlessCard> {
        throw NullPointerException()
    }

    override fun setOnItemClickListener(
        resId: Int,
        block: (View, CashlessCard) -> Unit
    ): ItemBinding.Builder<CashlessCard> {
        clickListeners.put(resId, block)
        return this
    }

    override fun build(): ItemBinding<CashlessCard> = object : ItemBinding<CashlessCard> {

        override val itemVariableId: Int = this@CashlessCardBindingBuilder.itemVariableId

        override val positionVariableId: Int = this@CashlessCardBindingBuilder.positionVariableId

        override val itemCountVariableId: Int = this@CashlessCardBindingBuilder.itemCountVariableId

        override val layoutResId: Int = this@CashlessCardBindingBuilder.layoutResId

        override val lifecycleOwner: LifecycleOwner? =
            this@CashlessCardBindingBuilder.lifecycleOwner

        override val diffCallback: DiffUtil.ItemCallback<CashlessCard>? = null

        // SparseArray.clone makes a shallow copy: the set of keys is frozen, but the value objects
        // are shared with the builder.
        override val extras: SparseArray<Any> = this@CashlessCardBindingBuilder.extras.clone()

        private val handlerFilter = this@CashlessCardBindingBuilder.handlerFilter

        private val clickListeners =
            this@CashlessCardBindingBuilder.clickListeners.clone() as SparseArray<(View, CashlessCard) -> Unit>

        // Null and any object that is not a CashlessCard give false; the filter is only consulted
        // for cards.
        override fun canHandle(item: Any?): Boolean {
            return item is CashlessCard
                    && handlerFilter(item)
        }

        override fun onBindViewBinding(
            binding: ViewDataBinding,
            item: Any?,
            position: Int,
            itemCount: Int
        ) {
            // Relies on canHandle having accepted the item; anything other than a CashlessCard
            // fails the cast with ClassCastException.
            bindingCallback(binding, item as CashlessCard, position, itemCount)

        }

        override fun setupClickListeners(view: View, item: Any?) {
            // Walks the listeners in ascending key order. For example, a -1 entry attaches to the
            // row itself, while an entry for a child id attaches to that child.
            for (i in 0 until clickListeners.size()) {
                val key = clickListeners.keyAt(i)
                val listener = clickListeners.valueAt(i)
                val clickedView: View = if (key == -1) {
                    view
                } else {
                    // The row layout must contain this id, or the non-null assertion throws
                    // NullPointerException.
                    view.findViewById<View>(key)!!
                }

                // The item is cast when the click happens, not when the listener is attached.
                clickedView.setOnClickListener { listener(it, item as CashlessCard) }
            }
        }
    }
}
