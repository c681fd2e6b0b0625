/*
 * Collects settings for a horizontal subcategory list item and turns them into an ItemBinding for
 * ShopCategory values. Setters mutate the builder and return it for chaining. build() snapshots
 * the current state into a private CategoryInfoBinding, which accepts only ShopCategory items,
 * forwards each bind to the stored listener and attaches click listeners by view id.
 */
package se.velrivik.pitch.ui.fragment.shop

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.response.shop.ShopCategory

class CategoryItemBuilder : ItemBinding.Builder<ShopCategory> {

    /**
     * Filter passed to each built binding; canHandle applies it only after the item has passed the
     * ShopCategory type check.
     */
    private var handler: ((ShopCategory) -> Boolean) = AcceptAllFilter
    private var lifecycleOwner: LifecycleOwner? = null
    private var itemVariableId: Int = 0
    private var positionVariableId: Int = 0
    private var itemCountVariableId: Int = 0
    private val layoutRes: Int
    /**
     * Extras keyed by integer id; a repeated key replaces the earlier value.
     */
    private val extras: SparseArray<Any> = SparseArray()
    /**
     * Click callbacks keyed by view id. View.NO_ID targets the row's root view, and a repeated id
     * replaces the earlier callback.
     */
    private val clickListeners: SparseArray<(View, ShopCategory) -> Unit> = SparseArray()
    private var bindingListener: (ViewDataBinding, ShopCategory, Int, Int) -> Unit = NoOpBindingListener

    init {
        layoutRes = R.layout.item_subcategory_horizontal
    }

    override fun build(): ItemBinding<ShopCategory> {
        // Cloning both sparse arrays means later put calls on this builder leave the returned
        // binding unchanged. The clone is shallow, so the stored values themselves are shared.
        return CategoryInfoBinding(
            itemVariableId,
            positionVariableId,
            itemCountVariableId,
            layoutRes,
            lifecycleOwner,

            extras.clone(),
            clickListeners.clone(),

            handler,
            bindingListener
        )
    }

    override fun setHandler(param: (ShopCategory) -> Boolean): ItemBinding.Builder<ShopCategory> = throw NullPointerException()

    override fun setItemVariableId(param: Int): ItemBinding.Builder<ShopCategory> {
        this.itemVariableId = param
        return this
    }

    override fun setLifecycleOwner(param: LifecycleOwner?): ItemBinding.Builder<ShopCategory> {
        this.lifecycleOwner = param
        return this
    }

    override fun setOnItemClickListener(param: Int, param2: (View, ShopCategory) -> Unit): ItemBinding.Builder<ShopCategory> {
        clickListeners.put(param, param2)
        return this
    }

    override fun setPositionVariableId(param: Int): ItemBinding.Builder<ShopCategory> {
        // The id is fixed; the argument is not used
        this.positionVariableId = 194
        return this
    }

    override fun setItemCountVariableId(param: Int): ItemBinding.Builder<ShopCategory> {
        // The id is fixed; the argument is not used
        this.itemCountVariableId = 90
        return this
    }

    override fun putExtra(param: Int, param2: Any?): ItemBinding.Builder<ShopCategory> {
        extras.put(param, param2)
        return this
    }

    /**
     * Pairs one item with a click callback. The item is captured when listeners are set up, and
     * the cast throws ClassCastException if it is not a ShopCategory.
     */
    private class CategoryClickListener(private val listener: (View, ShopCategory) -> Unit, private val item: Any?) : View.OnClickListener {
        override fun onClick(v: View) {
            listener.invoke(v, item as ShopCategory)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private class CategoryInfoBinding(
        override val itemVariableId: Int,
        override val positionVariableId: Int,
        override val itemCountVariableId: Int,

        override val layoutResId: Int,
        override val lifecycleOwner: LifecycleOwner?,

        override val extras: SparseArray<Any>,
        private val clickListeners: SparseArray<(View, ShopCategory) -> Unit>,

        private val handler: (ShopCategory) -> Boolean,
        private val bindingListener: (ViewDataBinding, ShopCategory, Int, Int) -> Unit
    ) : ItemBinding<ShopCategory> {

        override val diffCallback: DiffUtil.ItemCallback<out Any>?
            get() = null

        override fun canHandle(item: Any?): Boolean = item is ShopCategory && handler.invoke(item)

        override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, bindingPosition: Int, itemCount: Int) {
            bindingListener.invoke(binding, item as ShopCategory, bindingPosition, itemCount)
        }

        override fun setupClickListeners(root: View, item: Any?) {
            // Keys are visited in ascending order. With listeners under View.NO_ID (-1) and a
            // child id, index 0 goes to the root and index 1 to the child found by findViewById.
            // An id missing from the layout gives null, and the ?. call skips it.
            for (index in 0 until clickListeners.size()) {
                val id = clickListeners.keyAt(index)
                val listener = clickListeners.valueAt(index)
                (if (id == View.NO_ID) root else root.findViewById<View>(id))?.setOnClickListener(CategoryClickListener(listener, item))
            }
        }
    }
}
