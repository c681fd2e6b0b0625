/*
 * Builds an ItemBinding for tab rows whose item is a TabItem holding an optional
 * MutableLiveData<Int>, inflated from the tab_item_with_badge layout. The setters record ids,
 * extras and click listeners on the builder and return it for chaining. build() copies these into
 * an anonymous binding that the adapter asks to match, bind and wire clicks for each row.
 */
package app.ui.handlers

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.utils.TabItem

class TabItemBadgeBuilder() : ItemBinding.Builder<TabItem<MutableLiveData<Int>?>> {
    override fun setOnItemClickListener(
        viewId: Int,
        listener: (View, TabItem<MutableLiveData<Int>?>) -> Unit
    ): ItemBinding.Builder<TabItem<MutableLiveData<Int>?>> {
        mClickListeners.put(viewId, listener)
        return this
    }

    override fun setHandler(canHandle: (TabItem<MutableLiveData<Int>?>) -> Boolean): ItemBinding.Builder<TabItem<MutableLiveData<Int>?>> {
        throw NullPointerException()
    }

    override fun putExtra(
        id: Int,
        value: Any?
    ): ItemBinding.Builder<TabItem<MutableLiveData<Int>?>> {
        mExtras.put(id, value)
        return this
    }

    override fun setItemVariableId(id: Int): ItemBinding.Builder<TabItem<MutableLiveData<Int>?>> {
        mItemVariableId = id
        return this
    }

    override fun setPositionVariableId(id: Int): ItemBinding.Builder<TabItem<MutableLiveData<Int>?>> {
        mPositionVariableId = 194
        return this
    }

    override fun setItemCountVariableId(id: Int): ItemBinding.Builder<TabItem<MutableLiveData<Int>?>> {
        mItemCountVariableId = 90
        return this
    }

    override fun setLifecycleOwner(owner: LifecycleOwner?): ItemBinding.Builder<TabItem<MutableLiveData<Int>?>> {
        mLifecycleOwner = owner
        return this
    }

    override fun build(): ItemBinding<TabItem<MutableLiveData<Int>?>> {
        // Cloning here stops later setOnItemClickListener calls from changing a binding that is
        // already built. SparseArray.clone copies the array, not the listener objects.
        val capturedListeners = mClickListeners.clone()
        val oppe = object : ItemBinding<TabItem<MutableLiveData<Int>?>> {
            private val clickListeners = capturedListeners
            override val itemVariableId = this@TabItemBadgeBuilder.mItemVariableId
            override val positionVariableId = this@TabItemBadgeBuilder.mPositionVariableId
            override val itemCountVariableId = this@TabItemBadgeBuilder.mItemCountVariableId
            override val layoutResId = this@TabItemBadgeBuilder.layoutResId
            override val lifecycleOwner = this@TabItemBadgeBuilder.mLifecycleOwner
            override val extras = this@TabItemBadgeBuilder.mExtras.clone()
            private val canHandleFilter = this@TabItemBadgeBuilder.canHandleFilter
            // TabItem's type argument is erased at runtime, so the is-check accepts any TabItem.
            // The cast is unchecked, so the filter receives a TabItem whatever it holds.
            override fun canHandle(item: Any?): Boolean {
                return item is TabItem<*> && canHandleFilter(item as TabItem<MutableLiveData<Int>?>)
            }

            override val diffCallback: DiffUtil.ItemCallback<*>?
                get() = null


            override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) {
                bindingCallback(binding, item as TabItem<MutableLiveData<Int>?>, position, itemCount)
            }

            override fun setupClickListeners(view: View, item: Any?) {
                for (i in 0 until clickListeners.size()) {
                    val id = clickListeners.keyAt(i)
                    val listener = clickListeners.valueAt(i)
                    // Unlike the country and header bindings, the safe call skips ids not found in
                    // the row, so a missing view silently gets no listener. -1 still means the
                    // root view.
                    val targetView = if (id == -1) view else view.findViewById<View>(id)
                    targetView?.setOnClickListener { listener(it, item as TabItem<MutableLiveData<Int>?>) }
                }
            }
        }
        return oppe
    }

    var canHandleFilter: (TabItem<MutableLiveData<Int>?>) -> Boolean = AlwaysTrueCallback
    var mLifecycleOwner: LifecycleOwner? = null
    var mItemVariableId: Int = 0
    var mPositionVariableId: Int = 0
    var mItemCountVariableId: Int = 0
    /**
     * This is read through the builder on each onBindViewBinding call, so assigning it after
     * build() still changes how existing bindings bind. canHandleFilter, by contrast, is copied
     * once in build().
     */
    var bindingCallback: (ViewDataBinding, TabItem<MutableLiveData<Int>?>, Int, Int) -> Unit = EmptyBindingCallback

    /**
     * There is no setter for this, so every binding from this builder inflates this layout.
     */
    private val layoutResId: Int = R.layout.tab_item_with_badge
    private val mClickListeners = SparseArray<(View, TabItem<MutableLiveData<Int>?>) -> Unit>()
    private val mExtras = SparseArray<Any?>()
}
