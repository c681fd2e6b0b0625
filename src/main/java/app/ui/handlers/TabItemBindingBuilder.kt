/*
 * Builds the ItemBinding for TabItem items shown with the tab_item_stats_sdk layout. Variable ids,
 * extras, the lifecycle owner and the per-view click listeners are collected through setters.
 * build() copies these values into an ItemBinding and clones the extras and listener arrays, so
 * later additions to the builder stay out of bindings already built. When views are set up, the
 * built binding wires one TabItemClickListener per registered view id.
 */
package app.ui.handlers

import android.util.SparseArray
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.util.forEach
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.utils.TabItem

class TabItemBindingBuilder : ItemBinding.Builder<TabItem<MutableLiveData<Int>?>> {
    private var lifecycleOwner: LifecycleOwner? = null
    private var itemVariableId = 0
    private var positionVariableId = 0
    private var itemCountVariableId = 0
    @LayoutRes
    private val layoutResId = R.layout.tab_item_stats_sdk
    /**
     * Extras keyed by binding variable id; build() hands each binding a clone.
     */
    private val extras = SparseArray<Any>()
    /**
     * The filter applied in canHandle after the type check. It starts as AlwaysTrueFilter2, and no
     * setter in this class replaces it.
     */
    private var handler: (TabItem<MutableLiveData<Int>?>) -> Boolean = AlwaysTrueFilter2
    /**
     * Listeners keyed by target view id. A listener registered under -1 (RecyclerView.NO_ID) goes
     * on the row's root view, and any other key goes on the child view with that id.
     */
    private val clickListeners = SparseArray<(View, TabItem<MutableLiveData<Int>?>) -> Unit>()
    /**
     * Built bindings read this callback through the builder when they bind instead of keeping a
     * copy.
     */
    private var bindHandler: (ViewDataBinding, TabItem<MutableLiveData<Int>?>, Int, Int) -> Unit = EmptyBindingCallbackA

    override fun build(): ItemBinding<TabItem<MutableLiveData<Int>?>> {
        return object : ItemBinding<TabItem<MutableLiveData<Int>?>> {
            override val itemVariableId = this@TabItemBindingBuilder.itemVariableId
            override val positionVariableId = this@TabItemBindingBuilder.positionVariableId
            override val itemCountVariableId = this@TabItemBindingBuilder.itemCountVariableId
            override val layoutResId = this@TabItemBindingBuilder.layoutResId
            override val diffCallback: DiffUtil.ItemCallback<*>? = null
            private val handler = this@TabItemBindingBuilder.handler
            private val clickListeners = this@TabItemBindingBuilder.clickListeners.clone()
            override val extras = this@TabItemBindingBuilder.extras.clone()
            override val lifecycleOwner: LifecycleOwner? = this@TabItemBindingBuilder.lifecycleOwner

            override fun canHandle(item: Any?): Boolean {
                // The type argument is erased at runtime, so any TabItem passes the type check,
                // and the cast to TabItem<MutableLiveData<Int>?> is unchecked.
                return item is TabItem<*> && handler(item as TabItem<MutableLiveData<Int>?>)
            }

            override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) {
                // The cast relies on canHandle having accepted the item; anything that is not a
                // TabItem throws ClassCastException here.
                bindHandler(binding, item as TabItem<MutableLiveData<Int>?>, position, itemCount)
            }

            override fun setupClickListeners(view: View, item: Any?) {
                clickListeners.forEach { k, v ->
                    val targetView = if (k == RecyclerView.NO_ID.toInt()) view else view.findViewById<View>(k)!!
                    // Setting up a recycled view again replaces its click listener with one bound
                    // to the new item.
                    targetView.setOnClickListener(TabItemClickListener(v, item))
                }
            }
        }
    }

    /**
     * A repeated key overwrites the earlier extra.
     */
    override fun putExtra(key: Int, extra: Any?) =
        apply { extras.put(key, extra) }

    // The argument is ignored; a fixed variable id is always used
    override fun setItemCountVariableId(itemCountVariableId: Int) =
        apply { this.itemCountVariableId = 90 }

    override fun setItemVariableId(itemVariableId: Int) =
        apply { this.itemVariableId = itemVariableId }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) =
        apply { this.lifecycleOwner = lifecycleOwner }

    /**
     * Registering a second listener for the same view id replaces the first one.
     */
    override fun setOnItemClickListener(targetClickViewId: Int, listener: (View, TabItem<MutableLiveData<Int>?>) -> Unit) =
        apply { clickListeners.put(targetClickViewId, listener) }

    // The argument is ignored; a fixed variable id is always used
    override fun setPositionVariableId(positionVariableId: Int) =
        apply { this.positionVariableId = 194 }

    override fun setHandler(handler: (TabItem<MutableLiveData<Int>?>) -> Boolean): ItemBinding.Builder<TabItem<MutableLiveData<Int>?>> =
        throw NullPointerException()
}
