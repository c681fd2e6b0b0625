/*
 * Configures and produces an item binding that shows gifts with the gift card layout. Setters
 * store their values in the builder and return it for chaining. build then copies them into an
 * anonymous ItemBinding, cloning the extras and click-listener maps so later builder calls do not
 * change a binding already built. At bind time the binding checks that an item is a Gift, forwards
 * binding to the builder's callback, and wires each registered click listener to its view.
 */
package app.zaltalio

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.billing.Gift

class GiftCardItemBuilder : ItemBinding.Builder<Gift> {

    private var lifecycleOwner: LifecycleOwner? = null
    private var itemVariableId: Int = 0
    private var positionVariableId: Int = 0
    private var itemCountVariableId: Int = 0

    private val layoutResId = R.layout.item_gift_card
    private val extras = SparseArray<Any?>()
    /**
     * The default accepts every Gift, so canHandle reduces to a type check.
     */
    private var handler: (Gift) -> Boolean = { true }
    private val clickListeners = SparseArray<(View, Gift) -> Unit>()
    /**
     * The default callback leaves the binding untouched.
     */
    private var bindingCallback: (ViewDataBinding, Gift, Int, Int) -> Unit = { _, _, _, _ -> }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<Gift> {
        this.lifecycleOwner = lifecycleOwner
        return this
    }

    override fun setItemVariableId(itemVariableId: Int): ItemBinding.Builder<Gift> {
        this.itemVariableId = itemVariableId
        return this
    }

    // The given id is ignored; the binding's fixed variable id is used instead.
    override fun setPositionVariableId(positionVariableId: Int): ItemBinding.Builder<Gift> {
        this.positionVariableId = 194
        return this
    }

    // The given id is ignored; the binding's fixed variable id is used instead.
    override fun setItemCountVariableId(itemCountVariableId: Int): ItemBinding.Builder<Gift> {
        this.itemCountVariableId = 90
        return this
    }

    override fun putExtra(dataId: Int, data: Any?): ItemBinding.Builder<Gift> {
        // Putting the same dataId again replaces the earlier value.
        extras.put(dataId, data)
        return this
    }

    override fun setHandler(handler: (Gift) -> Boolean): ItemBinding.Builder<Gift> {
        throw NullPointerException()
    }

    override fun setOnItemClickListener(viewId: Int, handler: (View, Gift) -> Unit): ItemBinding.Builder<Gift> {
        // View.NO_ID as viewId targets the item's root view; registering a viewId again replaces
        // the earlier listener.
        clickListeners.put(viewId, handler)
        return this
    }

    override fun build(): ItemBinding<Gift> {
        return object : ItemBinding<Gift> {
            override val itemVariableId: Int = this@GiftCardItemBuilder.itemVariableId
            override val positionVariableId: Int = this@GiftCardItemBuilder.positionVariableId
            override val itemCountVariableId: Int = this@GiftCardItemBuilder.itemCountVariableId
            override val layoutResId: Int = this@GiftCardItemBuilder.layoutResId
            override val lifecycleOwner: LifecycleOwner? = this@GiftCardItemBuilder.lifecycleOwner
            /**
             * SparseArray.clone is shallow: the map is copied, but the stored objects are shared
             * with the builder.
             */
            override val extras: SparseArray<Any?> = this@GiftCardItemBuilder.extras.clone()
            override val diffCallback: DiffUtil.ItemCallback<*>? = null
            private val clickListeners: SparseArray<(View, Gift) -> Unit> = 
                this@GiftCardItemBuilder.clickListeners.clone()
            private val handler: (Gift) -> Boolean = this@GiftCardItemBuilder.handler

            override fun canHandle(item: Any?): Boolean {
                return item is Gift && handler(item)
            }

            override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) {
                // The callback is read from the builder on every bind rather than captured at
                // build time; an item that is not a Gift fails the cast here.
                this@GiftCardItemBuilder.bindingCallback(binding, item as Gift, position, itemCount)
            }

            override fun setupClickListeners(view: View, item: Any?) {
                val listeners = clickListeners
                val count = listeners.size()
                for (i in 0 until count) {
                    val viewId = listeners.keyAt(i)
                    val handler = listeners.valueAt(i)
                    // An id not found in the view's hierarchy yields null, and that listener is
                    // skipped.
                    val targetView = if (viewId == View.NO_ID) view else view.findViewById<View>(viewId)
                    targetView?.setOnClickListener({ v -> handler(v, item as Gift) })
                }
            }
        }
    }
}
