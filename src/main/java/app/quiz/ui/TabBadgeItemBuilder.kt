/*
 * Collects settings for binding TabItem entries, each holding a nullable MutableLiveData<Int>, to
 * the badge tab layout and freezes them into an ItemBinding. Setters store their value and return
 * the same builder so calls chain. build() copies the ids, layout, lifecycle owner and handler,
 * and clones the extras and click listener arrays, so later builder changes do not reach an
 * already built binding. With the defaults AlwaysTrueHandler2 and NoOpBindingCallback2, every tab
 * is accepted and no extra binding work is done beyond what the ItemBinding consumer performs.
 */
package app.quiz.ui

import android.util.SparseArray
import android.view.View
import androidx.core.util.forEach
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.utils.TabItem

class TabBadgeItemBuilder : ItemBinding.Builder<TabItem<MutableLiveData<Int>?>> {
    @JvmField
    var lifecycleOwner: LifecycleOwner? = null
    @JvmField
    var itemVariableId: Int = 0
    @JvmField
    var positionVariableId: Int = 0
    @JvmField
    var itemCountVariableId: Int = 0
    val layoutResId: Int = R.layout.tab_item_with_badge
    val extras: SparseArray<Any?> = SparseArray()
    /**
     * AlwaysTrueHandler2 is typed (Any?) -> Boolean; it is assignable here because a function type
     * accepting any value also accepts any TabItem.
     */
    @JvmField
    var handler: (TabItem<MutableLiveData<Int>?>) -> Boolean = AlwaysTrueHandler2
    /**
     * Keyed by view id, where View.NO_ID means the listener goes on the item's root view.
     */
    val clickListeners = SparseArray<(View, TabItem<MutableLiveData<Int>?>) -> Unit>()
    var bindingCallback: (ViewDataBinding, TabItem<MutableLiveData<Int>?>, Int, Int) -> Unit = NoOpBindingCallback2
        private set

    override fun setLifecycleOwner(value: LifecycleOwner?): ItemBinding.Builder<TabItem<MutableLiveData<Int>?>> = apply {
        lifecycleOwner = value
    }

    override fun setItemVariableId(value: Int): ItemBinding.Builder<TabItem<MutableLiveData<Int>?>> = apply {
        itemVariableId = value
    }

    // The given id is ignored; the position variable id is fixed
    override fun setPositionVariableId(value: Int): ItemBinding.Builder<TabItem<MutableLiveData<Int>?>> = apply {
        this.positionVariableId = 194
    }

    // The given id is ignored; the item count variable id is fixed
    override fun setItemCountVariableId(value: Int): ItemBinding.Builder<TabItem<MutableLiveData<Int>?>> = apply {
        this.itemCountVariableId = 90
    }

    override fun putExtra(variableId: Int, value: Any?): ItemBinding.Builder<TabItem<MutableLiveData<Int>?>> = apply {
        extras.put(variableId, value)
    }

    override fun setHandler(value: (TabItem<MutableLiveData<Int>?>) -> Boolean): ItemBinding.Builder<TabItem<MutableLiveData<Int>?>> {
        throw NullPointerException()
    }

    override fun build(): ItemBinding<TabItem<MutableLiveData<Int>?>> {
        return object : ItemBinding<TabItem<MutableLiveData<Int>?>> {
            private val clickListeners = this@TabBadgeItemBuilder.clickListeners.clone()

            override val itemVariableId: Int = this@TabBadgeItemBuilder.itemVariableId
            override val positionVariableId: Int = this@TabBadgeItemBuilder.positionVariableId
            override val itemCountVariableId: Int = this@TabBadgeItemBuilder.itemCountVariableId
            override val layoutResId: Int = this@TabBadgeItemBuilder.layoutResId
            override val lifecycleOwner: LifecycleOwner? = this@TabBadgeItemBuilder.lifecycleOwner
            /**
             * Cloned so extras put on the builder after build() do not change this binding's
             * extras.
             */
            override val extras: SparseArray<Any?> = this@TabBadgeItemBuilder.extras.clone()
            override val diffCallback: DiffUtil.ItemCallback<TabItem<MutableLiveData<Int>?>>? = null

            private val handler: (TabItem<MutableLiveData<Int>?>) -> Boolean = this@TabBadgeItemBuilder.handler

            /**
             * Generic arguments are erased at runtime, so any TabItem passes the type check
             * whatever it holds; the handler is then invoked through an unchecked cast to (Any?)
             * -> Boolean.
             */
            override fun canHandle(item: Any?): Boolean = item is TabItem<*> && (handler as (Any?) -> Boolean)(item)

            override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, count: Int) {
                // The cast does not verify the payload type, so the item must already have passed
                // canHandle; bindingCallback is read from the builder on every call.
                bindingCallback(binding, item as TabItem<MutableLiveData<Int>?>, position, count)
            }

            override fun setupClickListeners(view: View, item: Any?) {
                clickListeners.forEach { key, listener ->
                    val v = if (key == View.NO_ID) view else view.findViewById<View>(key)!!
                    v.setOnClickListener { listener(it, item as TabItem<MutableLiveData<Int>?>) }
                }
            }
        }
    }

    /**
     * Registering again for the same viewId replaces the earlier listener, because SparseArray.put
     * overwrites the key.
     */
    override fun setOnItemClickListener(viewId: Int, listener: (View, TabItem<MutableLiveData<Int>?>) -> Unit): ItemBinding.Builder<TabItem<MutableLiveData<Int>?>> = apply {
        clickListeners.put(viewId, listener)
    }

}
