/*
 * Collects settings for a list item drawn with a fixed product image layout and turns them into an
 * ItemBinding for String items. Each setter stores a value in the builder's fields and returns the
 * builder for chaining. Build then copies those values into an anonymous ItemBinding, on which
 * canHandle, onBindViewBinding and setupClickListeners are called for each item. The position and
 * item count ids get fixed values whatever is passed, and the item filter stays the accept-all
 * default.
 */
package se.velrivik.pitch.ui.fragment.shop

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R

class ProductImageBindingBuilder : ItemBinding.Builder<String> {
    var mLifecycleOwner: LifecycleOwner? = null

    var mItemVariableId: Int = 0
    val layoutResId: Int = R.layout.item_product_image
    var mPositionVariableId: Int = 0
    var mItemCountVariableId: Int = 0

    /**
     * Extra binding values keyed by id; putting an existing key replaces its earlier value.
     */
    val mExtras = SparseArray<Any?>()

    var mHandler: (String) -> Boolean = AcceptAllHandler

    /**
     * Click listeners keyed by view id, where -1 stands for the item's root view; registering the
     * same id again replaces the earlier listener.
     */
    val mClickListeners = SparseArray<(View, String) -> Unit>()

    /**
     * Build does not copy this. Each bind reads the builder's current value, so reassigning it
     * later also changes bindings that were already built.
     */
    var bindingHandler: (ViewDataBinding, String, Int, Int) -> Unit = NoOpBindingHandler

    override fun putExtra(key: Int, value: Any?): ItemBinding.Builder<String> {
        mExtras.put(key, value)
        return this
    }

    // Not supported by this builder.
    override fun setHandler(handler: (String) -> Boolean): ItemBinding.Builder<String> {
        throw NullPointerException()
    }

    // The variable id is fixed; the argument is ignored.
    override fun setItemCountVariableId(itemCountVariableId: Int): ItemBinding.Builder<String> {
        this.mItemCountVariableId = 90
        return this
    }

    override fun setItemVariableId(itemVarId: Int): ItemBinding.Builder<String> {
        this.mItemVariableId = itemVarId
        return this
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<String> {
        this.mLifecycleOwner = lifecycleOwner
        return this
    }

    override fun setOnItemClickListener(
        clickId: Int,
        listener: (View, String) -> Unit
    ): ItemBinding.Builder<String> {
        mClickListeners.put(clickId, listener)
        return this
    }

    // The variable id is fixed; the argument is ignored.
    override fun setPositionVariableId(positionVariableId: Int): ItemBinding.Builder<String> {
        this.mPositionVariableId = 194
        return this
    }

    /**
     * Click listeners and extras are cloned, so later setter calls don't reach this binding. The
     * SparseArray clone is shallow, so the listener functions and extra values themselves stay
     * shared.
     */
    override fun build(): ItemBinding<String> {
        return object : ItemBinding<String> {
            private val clickListeners: SparseArray<(View, String) -> Unit>
            override val itemVariableId: Int
            override val layoutResId: Int
            override val positionVariableId: Int
            override val lifecycleOwner: LifecycleOwner?
            override val itemCountVariableId: Int
            private val handler: (String) -> Boolean
            override val diffCallback: DiffUtil.ItemCallback<*>? = null
            override val extras: SparseArray<Any?>

            init {
                this.clickListeners = this@ProductImageBindingBuilder.mClickListeners.clone()
                this.itemVariableId = this@ProductImageBindingBuilder.mItemVariableId
                this.positionVariableId = this@ProductImageBindingBuilder.mPositionVariableId
                this.itemCountVariableId = this@ProductImageBindingBuilder.mItemCountVariableId
                this.layoutResId = this@ProductImageBindingBuilder.layoutResId
                this.lifecycleOwner = this@ProductImageBindingBuilder.mLifecycleOwner
                this.extras = this@ProductImageBindingBuilder.mExtras.clone()
                this.handler = this@ProductImageBindingBuilder.mHandler
            }

            /**
             * A null or non-String item gives false without the handler being called; with the
             * default handler every String gives true.
             */
            override fun canHandle(item: Any?): Boolean {
                return item is String && handler(item as String)
            }

            /**
             * Expects canHandle to have accepted the item; anything other than a String throws
             * ClassCastException at the cast.
             */
            override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) {
                bindingHandler(binding, item as String, position, itemCount)
            }

            override fun setupClickListeners(view: View, item: Any?) {
                for (i in 0 until clickListeners.size()) {
                    val id = clickListeners.keyAt(i)
                    val listener = clickListeners.valueAt(i)
                    val target: View? = when (id == -1) {
                        true -> view
                        else -> view.findViewById<View>(id)
                    }
                    // An id not found in the view yields null, and that listener is skipped.
                    // SparseArray iterates keys in ascending order, so if two keys resolve to the
                    // same view, the later key's listener replaces the earlier one.
                    target?.setOnClickListener { listener(it, item as String) }
                }
            }
        }
    }
}
