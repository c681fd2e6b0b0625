/*
 * Builds an ItemBinding for tab items holding a nullable MutableLiveData<Int>, always using the
 * tab-with-badge layout. Each setter stores a setting and returns the builder. build() copies the
 * settings into an anonymous ItemBinding whose bind step forwards to bindingHandler and whose
 * click setup attaches the stored listeners. bindingHandler is read live from the builder rather
 * than copied, so it can be assigned after build().
 */
package app.discuss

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

class TabItemBuilder :
    ItemBinding.Builder<TabItem<out MutableLiveData<Int>?>> {

    private var lifecycleOwner: LifecycleOwner? = null
    private var itemVariableId: Int = 0
    private var positionVariableId: Int = 0
    private var itemCountVariableId: Int = 0
    private val layoutResId: Int = R.layout.tab_item_with_badge
    private var extras: SparseArray<Any?> = SparseArray()
    /**
     * Accepts every item by default, so canHandle reduces to the TabItem type check.
     */
    private var handler: (TabItem<out MutableLiveData<Int>?>) -> Boolean = AlwaysTrueHandler
    /**
     * Keyed by view id; -1 means the row's root view.
     */
    private var clickListeners: SparseArray<Function2<View, TabItem<out MutableLiveData<Int>?>, Unit>> =
        SparseArray()

    override fun putExtra(
        key: Int,
        o: Any?
    ): ItemBinding.Builder<TabItem<out MutableLiveData<Int>?>> {
        this.extras.put(key, o)
        return this
    }

    override fun setHandler(handler: (TabItem<out MutableLiveData<Int>?>) -> Boolean): ItemBinding.Builder<TabItem<out MutableLiveData<Int>?>> {
        return throw NullPointerException()
    }

    override fun setItemCountVariableId(variableId: Int): ItemBinding.Builder<TabItem<out MutableLiveData<Int>?>> {
        this.itemCountVariableId = 90
        return this
    }

    override fun setItemVariableId(variableId: Int): ItemBinding.Builder<TabItem<out MutableLiveData<Int>?>> {
        this.itemVariableId = variableId
        return this
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<TabItem<out MutableLiveData<Int>?>> {
        this.lifecycleOwner = lifecycleOwner
        return this
    }

    override fun setOnItemClickListener(
        viewId: Int,
        listener: Function2<View, TabItem<out MutableLiveData<Int>?>, Unit>
    ): ItemBinding.Builder<TabItem<out MutableLiveData<Int>?>> {
        this.clickListeners.put(viewId, listener)
        return this
    }

    override fun setPositionVariableId(variableId: Int): ItemBinding.Builder<TabItem<out MutableLiveData<Int>?>> {
        this.positionVariableId = 194
        return this
    }

    /**
     * Looked up through the builder on every bind, so a later assignment reaches bindings that are
     * already built. The default does nothing.
     */
    var bindingHandler: Function4<ViewDataBinding, TabItem<out MutableLiveData<Int>?>, Int, Int, Unit> =
        EmptyBindingAction

    override fun build(): ItemBinding<TabItem<out MutableLiveData<Int>?>> =
        object : ItemBinding<TabItem<out MutableLiveData<Int>?>> {

            // Snapshot taken at build time; listeners registered on the builder later are not seen
            // here.
            private val clickListeners: SparseArray<Function2<View, TabItem<out MutableLiveData<Int>?>, Unit>> =
                this@TabItemBuilder.clickListeners.clone()

            override val itemVariableId: Int = this@TabItemBuilder.itemVariableId
            override val positionVariableId: Int = this@TabItemBuilder.positionVariableId
            override val itemCountVariableId: Int = this@TabItemBuilder.itemCountVariableId
            override val layoutResId: Int = this@TabItemBuilder.layoutResId
            override val lifecycleOwner: LifecycleOwner? = this@TabItemBuilder.lifecycleOwner
            // No per-item DiffUtil callback is provided.
            override val diffCallback: DiffUtil.ItemCallback<*>? = null
            // Extras are copied at build time in the same way as the listeners.
            override val extras: SparseArray<Any?> = this@TabItemBuilder.extras.clone()
            private val handler: (TabItem<out MutableLiveData<Int>?>) -> Boolean = this@TabItemBuilder.handler


            override fun onBindViewBinding(
                binding: ViewDataBinding,
                item: Any?,
                position: Int,
                itemCount: Int
            ) {
                // Unchecked cast: a non-TabItem throws here, while a TabItem with another type
                // argument passes because generics are erased.
                return bindingHandler(
                    binding,
                    item as TabItem<out MutableLiveData<Int>?>,
                    position,
                    itemCount
                )
            }

            // Only TabItem<*> can be tested at runtime. The MutableLiveData<Int> argument is
            // assumed, not checked, before the predicate runs.
            override fun canHandle(value: Any?): Boolean {
                return value is TabItem<*>
                        && handler(value as TabItem<out MutableLiveData<Int>?>)
            }

            override fun setupClickListeners(view: View, item: Any?) {
                // Each listener is wrapped together with this item. For a non-root id that the
                // view lacks, findViewById returns null and the !! throws.
                clickListeners.forEach { id, listener ->
                    (if (id == -1) view else view.findViewById<View>(id)!!)
                        .setOnClickListener(
                            TabItemClickListener(
                                listener,
                                item
                            )
                        )
                }
            }

        }

    /**
     * Holds the item passed at setup time and casts it only on click, so a wrong type surfaces
     * when the view is tapped.
     */
    internal class TabItemClickListener(
        private val listener: Function2<View, TabItem<out MutableLiveData<Int>?>, Unit>,
        private val item: Any?
    ) : View.OnClickListener {
        override fun onClick(it: View) {
            this.listener(it, item as TabItem<out MutableLiveData<Int>?>)
        }
    }
}
