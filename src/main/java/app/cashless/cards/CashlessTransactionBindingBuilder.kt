/*
 * Builds an ItemBinding for transaction rows in the item_cashless_transaction layout. Setters
 * store the variable ids, lifecycle owner, extras and per-view click listeners. build() then
 * copies those values into a read-only object that adapters query with canHandle,
 * setupClickListeners and onBindViewBinding. Calls made after build() do not change an ItemBinding
 * that was already built, except for the binding callback.
 */
package app.cashless.cards

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.cashless.CashlessTransactionUiModel

class CashlessTransactionBindingBuilder : ItemBinding.Builder<CashlessTransactionUiModel> {
    override fun setItemCountVariableId(itemCountVariableId: Int): ItemBinding.Builder<CashlessTransactionUiModel> =
        apply { this.itemCountVariableId = itemCountVariableId }

    override fun setItemVariableId(itemVariableId: Int): ItemBinding.Builder<CashlessTransactionUiModel> =
        apply { this.itemVariableId = itemVariableId }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<CashlessTransactionUiModel> =
        apply { this.lifecycleOwner = lifecycleOwner }

    override fun setPositionVariableId(positionVariableId: Int): ItemBinding.Builder<CashlessTransactionUiModel> =
        apply { this.positionVariableId = positionVariableId }

    private val layoutResId: Int = R.layout.item_cashless_transaction
    private val extras: SparseArray<Any?> = SparseArray<Any?>()
    /**
     * The default accepts every item, so canHandle comes down to a type check.
     */
    private var handler: (CashlessTransactionUiModel) -> Boolean = AcceptAllPredicate
    private var itemVariableId: Int = 0
    private var itemCountVariableId: Int = 0
    private var positionVariableId: Int = 0
    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * Keyed by view id. View.NO_ID targets the row's root view.
     */
    private val clickListeners: SparseArray<(View, CashlessTransactionUiModel) -> Unit> = SparseArray()
    /**
     * The default does nothing, so binding works without a callback being set.
     */
    private var bindingCallback: (ViewDataBinding, CashlessTransactionUiModel, Int, Int) -> Unit = NoOpBindingCallback

    override fun setHandler(handler: (CashlessTransactionUiModel) -> Boolean): ItemBinding.Builder<CashlessTransactionUiModel> {
        throw NullPointerException()
    }

    override fun setOnItemClickListener(
        viewId: Int,
        listener: (view: View, item: CashlessTransactionUiModel) -> Unit
    ): ItemBinding.Builder<CashlessTransactionUiModel> = apply { clickListeners.put(viewId, listener) }

    override fun putExtra(key: Int, value: Any?): ItemBinding.Builder<CashlessTransactionUiModel> =
        apply { extras.put(key, value) }

    override fun build(): ItemBinding<CashlessTransactionUiModel> {
        // Copying into locals and cloning both SparseArrays freezes the builder's state. A
        // listener put after build() is missing from the first result.
        val clickListeners = clickListeners.clone()
        val layoutResId = layoutResId
        val itemVariableId = itemVariableId
        val itemCountVariableId = itemCountVariableId
        val positionVariableId = positionVariableId
        val lifecycleOwner = lifecycleOwner
        val handler = handler
        val extras = extras.clone()

        // diffCallback is null, so this binding supplies no item diffing.
        return object : ItemBinding<CashlessTransactionUiModel> {
            override val layoutResId: Int = layoutResId
            override val itemVariableId: Int = itemVariableId
            override val itemCountVariableId: Int = itemCountVariableId
            override val diffCallback: DiffUtil.ItemCallback<*>? = null
            override val positionVariableId: Int = positionVariableId
            override val lifecycleOwner: LifecycleOwner? = lifecycleOwner
            override val extras: SparseArray<Any?> = extras

            // Checking the type first keeps the handler from ever seeing something that is not a
            // transaction. null returns false.
            override fun canHandle(item: Any?): Boolean = item is CashlessTransactionUiModel && handler(item)

            override fun setupClickListeners(view: View, item: Any?) {
                // For example, listeners under NO_ID and under a button id make root clicks and
                // button clicks call their own lambdas. An id that isn't found in the row is
                // skipped.
                val listenerKeyCount = clickListeners.size()
                (0 until listenerKeyCount).forEach {
                    val bindingId = clickListeners.keyAt(it)
                    val listener = clickListeners.valueAt(it)
                    var clickView: View? = view
                    if (bindingId != View.NO_ID) {
                        clickView = view.findViewById<View>(bindingId)
                    }
                    // The item is cast without a check, so it has to be a transaction, as
                    // canHandle ensures.
                    clickView?.setOnClickListener { listener(it, item as CashlessTransactionUiModel) }
                }
            }

            // Reads the builder's bindingCallback field at each bind, not a value frozen in
            // build().
            override fun onBindViewBinding(
                binding: ViewDataBinding,
                item: Any?,
                itemCount: Int,
                position: Int
            ) = bindingCallback(
                binding,
                item as CashlessTransactionUiModel,
                itemCount,
                position
            )
        }
    }
}
