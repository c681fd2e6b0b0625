/*
 * Gathers settings for the cart-product row (layout shop_item_product_in_cart) and turns them into
 * an ItemBinding. Each setter changes the builder and returns it for chaining. build() copies the
 * listeners, extras, predicate and ids into an anonymous ItemBinding. That binding accepts only
 * CartProduct items that pass the predicate, sends each bind to the builder's callback, and
 * attaches the stored click listeners to views in the row. Finish the setters before build(),
 * because later listener or extra changes do not reach a binding already built.
 */
package app.shop2

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.response.shop.CartProduct

class CartProductBindingBuilder : ItemBinding.Builder<CartProduct> {

    private var lifecycleOwner: LifecycleOwner? = null
    private var itemVariableId: Int = 0
    private var positionVariableId: Int = 0
    private var itemCountVariableId: Int = 0
    private val layoutResId: Int = R.layout.shop_item_product_in_cart
    private val extras = SparseArray<Any?>()
    private var canHandlePredicate: (CartProduct) -> Boolean = app.shop2.AlwaysTrueFilter
    private val clickListeners = SparseArray<(View, CartProduct) -> Unit>()
    private var bindingCallback: (ViewDataBinding, CartProduct, Int, Int) -> Unit = BindingNoOpCallback

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<CartProduct> {
        this.lifecycleOwner = lifecycleOwner
        return this
    }

    override fun setItemVariableId(itemVariableId: Int): ItemBinding.Builder<CartProduct> {
        this.itemVariableId = itemVariableId
        return this
    }

    override fun setPositionVariableId(positionVariableId: Int): ItemBinding.Builder<CartProduct> {
        // Fixed binding variable id; the argument is ignored
        this.positionVariableId = 194
        return this
    }

    override fun setItemCountVariableId(itemCountVariableId: Int): ItemBinding.Builder<CartProduct> {
        // Fixed binding variable id; the argument is ignored
        this.itemCountVariableId = 90
        return this
    }

    override fun setHandler(handler: (CartProduct) -> Boolean): ItemBinding.Builder<CartProduct> {
        // Throws on every call, so canHandlePredicate keeps its value from construction, and that
        // is the predicate build() captures.
        throw NullPointerException()
    }

    override fun setOnItemClickListener(viewId: Int, callback: (View, CartProduct) -> Unit): ItemBinding.Builder<CartProduct> {
        // Registering a second listener for the same viewId replaces the first; View.NO_ID as the
        // key targets the row's root view.
        clickListeners.put(viewId, callback)
        return this
    }

    override fun putExtra(key: Int, value: Any?): ItemBinding.Builder<CartProduct> {
        // Putting the same key twice keeps only the last value.
        extras.put(key, value)
        return this
    }

    override fun build() = object : ItemBinding<CartProduct> {

        // Cloned so that listeners added to the builder after build() leave this binding
        // unchanged.
        private val clickListeners = this@CartProductBindingBuilder.clickListeners.clone()
        private val canHandlePredicate = this@CartProductBindingBuilder.canHandlePredicate

        override fun canHandle(item: Any?): Boolean {
            return item is CartProduct && canHandlePredicate.invoke(item)
        }

        override val diffCallback: DiffUtil.ItemCallback<CartProduct>? = null

        override val itemVariableId: Int = this@CartProductBindingBuilder.itemVariableId

        override val positionVariableId: Int = this@CartProductBindingBuilder.positionVariableId

        override val itemCountVariableId: Int = this@CartProductBindingBuilder.itemCountVariableId

        override val layoutResId: Int = this@CartProductBindingBuilder.layoutResId

        override val lifecycleOwner: LifecycleOwner? = this@CartProductBindingBuilder.lifecycleOwner

        override val extras: SparseArray<*> = this@CartProductBindingBuilder.extras.clone()

        override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, itemPosition: Int, itemCount: Int) {
            // The callback is read from the builder at bind time, not captured at build(). The
            // cast fails unless item is a non-null CartProduct, which is the same check canHandle
            // makes.
            this@CartProductBindingBuilder.bindingCallback.invoke(binding, item as CartProduct, itemPosition, itemCount)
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
                // A viewId not found in this row yields null and is skipped with no error. The
                // cast to CartProduct runs only when the click happens, on the item passed here.
                view?.setOnClickListener {
                    callback.invoke(it, item as CartProduct)
                }
            }
        }
    }

}
