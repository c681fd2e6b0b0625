/*
 * Collects settings for shop category tab items drawn with a fixed category tab layout and turns
 * them into an ItemBinding for TabItem<ShopCategory>. Each setter stores a value and returns the
 * builder for chaining. Build snapshots those values into an anonymous ItemBinding, which is
 * queried through canHandle, bound through onBindViewBinding and wired through
 * setupClickListeners. The item variable id and lifecycle owner take the values given, but the
 * position and item count ids are pinned to fixed values; setHandler replaces the filter used by
 * canHandle.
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
import se.velrivik.pitch.utils.TabItem

class ShopCategoryBindingBuilder : ItemBinding.Builder<TabItem<ShopCategory>> {
    var mLifecycleOwner: LifecycleOwner? = null

    var mItemVariableId: Int = 0
    val layoutResId: Int = R.layout.item_locking_category_tab
    var mPositionVariableId: Int = 0
    var mItemCountVariableId: Int = 0

    val mExtras = SparseArray<Any?>()

    /**
     * Filter applied by canHandle after the type check; build copies whichever function is set at
     * that moment.
     */
    var mHandler: (TabItem<ShopCategory>) -> Boolean = AlwaysTrueHandler.instance

    val mClickListeners = SparseArray<(View, TabItem<ShopCategory>) -> Unit>()

    /**
     * Build does not copy this. Each bind reads the builder's current value, so reassigning it
     * also affects bindings already built.
     */
    var bindingHandler: (ViewDataBinding, TabItem<ShopCategory>, Int, Int) -> Unit = NoOpBindingHandler2.instance

    override fun putExtra(key: Int, value: Any?): ItemBinding.Builder<TabItem<ShopCategory>> {
        mExtras.put(key, value)
        return this
    }

    override fun setHandler(handler: (TabItem<ShopCategory>) -> Boolean): ItemBinding.Builder<TabItem<ShopCategory>> {
        this.mHandler = handler
        return this
    }

    // The variable id is fixed; the argument is ignored.
    override fun setItemCountVariableId(itemCountVariableId: Int): ItemBinding.Builder<TabItem<ShopCategory>> {
        this.mItemCountVariableId = 90
        return this
    }

    override fun setItemVariableId(itemVarId: Int): ItemBinding.Builder<TabItem<ShopCategory>> {
        this.mItemVariableId = itemVarId
        return this
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<TabItem<ShopCategory>> {
        this.mLifecycleOwner = lifecycleOwner
        return this
    }

    override fun setOnItemClickListener(
        clickId: Int,
        listener: (View, TabItem<ShopCategory>) -> Unit
    ): ItemBinding.Builder<TabItem<ShopCategory>> {
        mClickListeners.put(clickId, listener)
        return this
    }

    // The variable id is fixed; the argument is ignored.
    override fun setPositionVariableId(positionVariableId: Int): ItemBinding.Builder<TabItem<ShopCategory>> {
        this.mPositionVariableId = 194
        return this
    }

    /**
     * Listeners and extras are cloned shallowly, so later setter calls don't alter this binding,
     * while the stored functions and values stay shared.
     */
    override fun build(): ItemBinding<TabItem<ShopCategory>> {
        return object : ItemBinding<TabItem<ShopCategory>> {
            private val clickListeners: SparseArray<(View, TabItem<ShopCategory>) -> Unit>
            override val itemVariableId: Int
            override val layoutResId: Int
            override val positionVariableId: Int
            override val lifecycleOwner: LifecycleOwner?
            override val itemCountVariableId: Int
            private val handler: (TabItem<ShopCategory>) -> Boolean
            override val diffCallback: DiffUtil.ItemCallback<*>? = null
            override val extras: SparseArray<Any?>

            init {
                this.clickListeners = this@ShopCategoryBindingBuilder.mClickListeners.clone()
                this.itemVariableId = this@ShopCategoryBindingBuilder.mItemVariableId
                this.positionVariableId = this@ShopCategoryBindingBuilder.mPositionVariableId
                this.itemCountVariableId = this@ShopCategoryBindingBuilder.mItemCountVariableId
                this.layoutResId = this@ShopCategoryBindingBuilder.layoutResId
                this.lifecycleOwner = this@ShopCategoryBindingBuilder.mLifecycleOwner
                this.extras = this@ShopCategoryBindingBuilder.mExtras.clone()
                this.handler = this@ShopCategoryBindingBuilder.mHandler
            }

            override fun canHandle(item: Any?): Boolean {
                // Generic types are erased, so any TabItem passes the is check whatever its type
                // argument and is handed to the handler through an unchecked cast.
                return item is TabItem<*> && handler(item as TabItem<ShopCategory>)
            }

            override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) {
                // Precondition: item must be a TabItem, otherwise the cast throws
                // ClassCastException.
                bindingHandler(binding, item as TabItem<ShopCategory>, position, itemCount)
            }

            override fun setupClickListeners(view: View, item: Any?) {
                for (i in 0 until clickListeners.size()) {
                    val id = clickListeners.keyAt(i)
                    val listener = clickListeners.valueAt(i)
                    val target: View? = when (id == -1) {
                        true -> view
                        else -> view.findViewById<View>(id)
                    }
                    // Every registered id must be found inside the item view, because findViewById
                    // returns null for a missing id and the !! then throws NullPointerException.
                    // Key -1 always uses the root view.
                    target!!.setOnClickListener { listener(it, item as TabItem<ShopCategory>) }
                }
            }
        }
    }
}
