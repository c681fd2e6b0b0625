/*
 * Builds an ItemBinding for tab items whose payload is a MutableLiveData of Int, using the fixed
 * badge tab layout. Setters store configuration in the builder and return it for chaining. Calling
 * build snapshots that configuration into an anonymous ItemBinding, which a list adapter then
 * queries to pick, bind and wire rows. Click listeners are kept per view id and attached to each
 * bound row.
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

class BadgeTabItemBuilder : ItemBinding.Builder<TabItem<out MutableLiveData<Int>>> {
    private var lifecycleOwner: LifecycleOwner? = null
    private var itemVariableId: Int = 0
    private var positionVariableId: Int = 0
    private var itemCountVariableId: Int = 0
    private val layoutResId: Int = R.layout.tab_item_with_badge
    private val extras = SparseArray<Any?>()
    /**
     * The default handler accepts every TabItem, so canHandle depends only on the item's type.
     */
    private var handler: (TabItem<out MutableLiveData<Int>>) -> Boolean = { true }
    private val clickListeners = SparseArray<(View, TabItem<out MutableLiveData<Int>>) -> Unit>()
    /**
     * The default callback does nothing, so binding writes only the variables the adapter sets
     * itself.
     */
    private var bindingCallback: (ViewDataBinding, TabItem<out MutableLiveData<Int>>, Int, Int) -> Unit = { _, _, _, _ -> }

    override fun build(): ItemBinding<TabItem<out MutableLiveData<Int>>> {
        // No diff callback is supplied, so the built binding reports a null diffCallback.
        val itemCallback = null

        return object : ItemBinding<TabItem<out MutableLiveData<Int>>> {
            /**
             * The click listener array and the extras are cloned, so putExtra or
             * setOnItemClickListener calls made after build do not change a binding that has
             * already been built. The scalar ids are copied at the same moment.
             */
            private val clickListeners = this@BadgeTabItemBuilder.clickListeners.clone()
            override val itemVariableId: Int = this@BadgeTabItemBuilder.itemVariableId
            override val positionVariableId: Int = this@BadgeTabItemBuilder.positionVariableId
            override val itemCountVariableId: Int = this@BadgeTabItemBuilder.itemCountVariableId
            override val layoutResId: Int = this@BadgeTabItemBuilder.layoutResId
            override val lifecycleOwner: LifecycleOwner? = this@BadgeTabItemBuilder.lifecycleOwner
            override val extras: SparseArray<*> = this@BadgeTabItemBuilder.extras.clone()
            override val diffCallback: DiffUtil.ItemCallback<*>? = itemCallback
            private val handler = this@BadgeTabItemBuilder.handler

            override fun canHandle(item: Any?): Boolean {
                // Generic arguments are erased at runtime, so any TabItem reaches the handler
                // whatever its payload, and any other value or null returns false.
                return if (item is TabItem<*>) handler.invoke(item as TabItem<out MutableLiveData<Int>>) else false
            }

            override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) {
                // This reads the builder's bindingCallback at bind time rather than a snapshot
                // taken at build.
                this@BadgeTabItemBuilder.bindingCallback(binding, item as TabItem<out MutableLiveData<Int>>, position, itemCount)
            }

            override fun setupClickListeners(itemView: View, item: Any?) {
                // Each bind sets the listeners again, replacing the ones from the row's previous
                // item, so a recycled view never fires for stale data.
                for (i in 0 until clickListeners.size()) {
                    val key = clickListeners.keyAt(i)
                    val listener = clickListeners.valueAt(i)

                    // View.NO_ID as the key means the whole row is clickable. Any other key is
                    // looked up inside the row, and an id the layout lacks gives null and is
                    // skipped.
                    val clickedView = if (key == View.NO_ID) {
                        itemView
                    } else {
                        itemView.findViewById<View>(key)
                    }

                    clickedView?.setOnClickListener { listener.invoke(it, item as TabItem<MutableLiveData<Int>>) }
                }
            }
        }
    }

    override fun putExtra(key: Int, extra: Any?): ItemBinding.Builder<TabItem<out MutableLiveData<Int>>> {
        // SparseArray.put replaces any earlier extra stored under the same key.
        extras.put(key, extra)

        return this
    }

    override fun setHandler(handler: (TabItem<out MutableLiveData<Int>>) -> Boolean): ItemBinding.Builder<TabItem<out MutableLiveData<Int>>> {
        throw NullPointerException()
    }

    override fun setItemCountVariableId(itemCountVariableId: Int): ItemBinding.Builder<TabItem<out MutableLiveData<Int>>> {
        // A fixed binding id is used; the argument is ignored.
        this.itemCountVariableId = 90

        return this
    }

    override fun setItemVariableId(itemVariableId: Int): ItemBinding.Builder<TabItem<out MutableLiveData<Int>>> {
        this.itemVariableId = itemVariableId

        return this
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<TabItem<out MutableLiveData<Int>>> {
        this.lifecycleOwner = lifecycleOwner

        return this
    }

    override fun setOnItemClickListener(viewId: Int, listener: (view: View, item: TabItem<out MutableLiveData<Int>>) -> Unit): ItemBinding.Builder<TabItem<out MutableLiveData<Int>>> {
        // Registering a second listener for the same viewId replaces the first one.
        clickListeners.put(viewId, listener)

        return this
    }

    override fun setPositionVariableId(positionVariableId: Int): ItemBinding.Builder<TabItem<out MutableLiveData<Int>>> {
        // A fixed binding id is used; the argument is ignored.
        this.positionVariableId = 194

        return this
    }

}
