/*
 * Produces the ItemBinding for the cart total row, which uses layout shop_item_total and is backed
 * by ShopFormState. Setters fill builder fields and return the builder for chaining. build() takes
 * a snapshot into an anonymous ItemBinding that accepts ShopFormState items passing the predicate,
 * delegates binding to the stored callback, and hooks click listeners onto views. Only
 * configuration done before build() applies to the built binding's listeners and extras.
 */
package app.shop2

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.address.ShopFormState
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R

class TotalBindingBuilder : ItemBinding.Builder<ShopFormState> {

    private var lifecycleOwner: LifecycleOwner? = null
    private var itemVariableId: Int = 0
    private var positionVariableId: Int = 0
    private var itemCountVariableId: Int = 0
    private val layoutResId: Int = R.layout.shop_item_total
    private val extras = SparseArray<Any?>()
    /**
     * The default returns true for any ShopFormState, so canHandle only checks the item's type.
     */
    private var canHandlePredicate: (ShopFormState) -> Boolean = TotalAcceptAll.instance
    private val clickListeners = SparseArray<(View, ShopFormState) -> Unit>()
    /**
     * The default ignores its arguments, so binding a row does nothing here.
     */
    private var bindingCallback: (ViewDataBinding, ShopFormState, Int, Int) -> Unit = TotalBindingNoOp.instance

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<ShopFormState> {
        this.lifecycleOwner = lifecycleOwner
        return this
    }

    override fun setItemVariableId(itemVariableId: Int): ItemBinding.Builder<ShopFormState> {
        this.itemVariableId = itemVariableId
        return this
    }

    override fun setPositionVariableId(positionVariableId: Int): ItemBinding.Builder<ShopFormState> {
        // Fixed binding variable id; the argument is ignored
        this.positionVariableId = 194
        return this
    }

    override fun setItemCountVariableId(itemCountVariableId: Int): ItemBinding.Builder<ShopFormState> {
        // Fixed binding variable id; the argument is ignored
        this.itemCountVariableId = 90
        return this
    }

    override fun setHandler(handler: (ShopFormState) -> Boolean): ItemBinding.Builder<ShopFormState> {
        // This always throws, which means canHandlePredicate stays at its default when build()
        // copies it.
        throw NullPointerException()
    }

    override fun setOnItemClickListener(viewId: Int, callback: (View, ShopFormState) -> Unit): ItemBinding.Builder<ShopFormState> {
        // One callback per view id: a later put with the same id replaces the earlier one.
        // View.NO_ID attaches the callback to the row root.
        clickListeners.put(viewId, callback)
        return this
    }

    override fun putExtra(key: Int, value: Any?): ItemBinding.Builder<ShopFormState> {
        // A later put under the same key replaces the earlier value.
        extras.put(key, value)
        return this
    }

    override fun build() = object : ItemBinding<ShopFormState> {

        // Cloned at build() so that later builder changes to listeners do not leak into this
        // binding.
        private val clickListeners = this@TotalBindingBuilder.clickListeners.clone()
        private val canHandlePredicate = this@TotalBindingBuilder.canHandlePredicate

        override fun canHandle(item: Any?): Boolean {
            return item is ShopFormState && canHandlePredicate.invoke(item)
        }

        override val diffCallback: DiffUtil.ItemCallback<ShopFormState>? = null

        override val itemVariableId: Int = this@TotalBindingBuilder.itemVariableId

        override val positionVariableId: Int = this@TotalBindingBuilder.positionVariableId

        override val itemCountVariableId: Int = this@TotalBindingBuilder.itemCountVariableId

        override val layoutResId: Int = this@TotalBindingBuilder.layoutResId

        override val lifecycleOwner: LifecycleOwner? = this@TotalBindingBuilder.lifecycleOwner

        override val extras: SparseArray<*> = this@TotalBindingBuilder.extras.clone()

        override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, itemPosition: Int, itemCount: Int) {
            // The callback comes from the builder at each bind, not from a build-time copy. The
            // item must be a non-null ShopFormState, matching canHandle, or the cast throws.
            this@TotalBindingBuilder.bindingCallback.invoke(binding, item as ShopFormState, itemPosition, itemCount)
        }

        override fun setupClickListeners(rootView: View, item: Any?) {
            for (index in 0 until clickListeners.size()) {
                val viewId = clickListeners.keyAt(index)
                val callback = clickListeners.valueAt(index)
                val view = if (viewId == View.NO_ID) {
                    rootView
                } else {
                    rootView.findViewById<View>(viewId)
                }
                // An id missing from the row gives a null view, and that listener is skipped. The
                // item is cast to ShopFormState only when the view is clicked.
                view?.setOnClickListener {
                    callback.invoke(it, item as ShopFormState)
                }
            }
        }
    }

}
