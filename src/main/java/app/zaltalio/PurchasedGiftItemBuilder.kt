/*
 * Collects the settings for showing PurchasedGiftDetails items in the item_purchased_gift layout
 * and fixes them into an ItemBinding. Setters such as setItemVariableId, putExtra and
 * setOnItemClickListener record values and return the builder for chaining. build then copies the
 * current values into an anonymous binding. That binding accepts items through the filter, puts
 * the click listeners on an item's views and forwards each bind to the bind callback.
 */
package app.zaltalio

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.response.zaltalio.PurchasedGiftDetails

class PurchasedGiftItemBuilder : ItemBinding.Builder<PurchasedGiftDetails> {
    private val extras = SparseArray<Any?>()
    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * This starts as AlwaysTrueFilter, so with the default filter canHandle accepts every
     * PurchasedGiftDetails.
     */
    private var handler: Function1<PurchasedGiftDetails, Boolean> = AlwaysTrueFilter
    private var itemVariableId: Int = 0
    private val clickListeners =
        SparseArray<Function2<View, PurchasedGiftDetails, Unit>>()
    private var positionVariableId: Int = 0
    private var itemCountVariableId: Int = 0
    private val layoutResId: Int = R.layout.item_purchased_gift
    private var bindCallback: Function4<ViewDataBinding, PurchasedGiftDetails, Int, Int, Unit> =
        NoOpItemBindCallback

    override fun setHandler(
        callback: Function1<PurchasedGiftDetails, Boolean>
    ): ItemBinding.Builder<PurchasedGiftDetails> {
        throw NullPointerException()
    }

    override fun build(): ItemBinding<PurchasedGiftDetails> = object : ItemBinding<PurchasedGiftDetails> {
        override val itemVariableId = this@PurchasedGiftItemBuilder.itemVariableId
        override val positionVariableId = this@PurchasedGiftItemBuilder.positionVariableId
        override val itemCountVariableId = this@PurchasedGiftItemBuilder.itemCountVariableId
        override val layoutResId = this@PurchasedGiftItemBuilder.layoutResId
        override val lifecycleOwner = this@PurchasedGiftItemBuilder.lifecycleOwner
        // Both SparseArrays are cloned here, so extras or click listeners added to the builder
        // after build don't reach a binding that is already built.
        override val extras = this@PurchasedGiftItemBuilder.extras.clone()
        override val diffCallback: DiffUtil.ItemCallback<*>? = null
        private val handler = this@PurchasedGiftItemBuilder.handler
        private val clickListeners = this@PurchasedGiftItemBuilder.clickListeners.clone()
        override fun canHandle(item: Any?): Boolean =
            item is PurchasedGiftDetails && handler.invoke(item as PurchasedGiftDetails)
        override fun setupClickListeners(view: View, item: Any?) {
            val listeners = clickListeners
            for (i in 0 until listeners.size()) {
                val id = listeners.keyAt(i)
                val callback = listeners.valueAt(i)
                // NO_ID registers the listener on the item view itself
                val callbackView: View? = if (id == View.NO_ID) view else view.findViewById(id)
                // A listener whose view id is not in the item layout is skipped, because
                // findViewById returns null. The lambda captures item, so clicks report the item
                // from this call until listeners are set again.
                callbackView?.setOnClickListener { callback(it, item as PurchasedGiftDetails) }
            }
        }
        override fun onBindViewBinding(
            binding: ViewDataBinding,
            item: Any?,
            position: Int,
            itemCount: Int
        ) {
            // The item must be a PurchasedGiftDetails, or the cast throws.
            bindCallback.invoke(binding, item as PurchasedGiftDetails, position, itemCount)
        }
    }

    override fun setItemVariableId(id: Int): ItemBinding.Builder<PurchasedGiftDetails> {
        itemVariableId = id; return this
    }

    override fun setPositionVariableId(id: Int): ItemBinding.Builder<PurchasedGiftDetails> {
        positionVariableId = 194; return this
    }

    override fun setItemCountVariableId(id: Int): ItemBinding.Builder<PurchasedGiftDetails> {
        itemCountVariableId = 90; return this
    }

    override fun setLifecycleOwner(owner: LifecycleOwner?): ItemBinding.Builder<PurchasedGiftDetails> {
        lifecycleOwner = owner; return this
    }

    override fun setOnItemClickListener(
        id: Int,
        callback: Function2<View, PurchasedGiftDetails, Unit>
    ): ItemBinding.Builder<PurchasedGiftDetails> {
        // A second listener for the same id replaces the first, because SparseArray.put
        // overwrites.
        clickListeners.put(id, callback); return this
    }

    override fun putExtra(key: Int, value: Any?): ItemBinding.Builder<PurchasedGiftDetails> {
        // Putting a value under an existing key overwrites the earlier value.
        extras.put(key, value); return this
    }
}
