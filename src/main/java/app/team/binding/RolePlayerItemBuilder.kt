package app.team.binding

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import app.match.TeamsViewModel
import com.ajansnaber.goztepe.R

/**
 * Builds squad-number items with item_squad_number. Each build() takes a snapshot of the settings
 * at that moment.
 */
class RolePlayerItemBuilder : ItemBinding.Builder<TeamsViewModel.TopPlayersByName> {
    private var lifecycleOwner: LifecycleOwner? = null
    var itemVariableId = 0
    private var positionVariableId = 0
    private var itemCountVariableId = 0

    private val layoutResId = R.layout.item_squad_number

    private val extras = SparseArray<Any?>()
    private val clickListeners = SparseArray<(View, TeamsViewModel.TopPlayersByName) -> Unit>()

    private var handler: (TeamsViewModel.TopPlayersByName) -> Boolean = AcceptAllRolePlayerFilter
    /**
     * No setter here replaces bindingCallback, so every binding built uses the no-op default.
     */
    private var bindingCallback: (ViewDataBinding, TeamsViewModel.TopPlayersByName, Int, Int) -> Unit = NoOpBindingListener

    override fun setItemVariableId(itemVariableId: Int): ItemBinding.Builder<TeamsViewModel.TopPlayersByName> {
        this.itemVariableId = itemVariableId
        return this
    }

    // The argument is ignored; a fixed binding variable id is used.
    override fun setPositionVariableId(i: Int): ItemBinding.Builder<TeamsViewModel.TopPlayersByName> {
        this.positionVariableId = 194
        return this
    }

    // The argument is ignored; a fixed binding variable id is used.
    override fun setItemCountVariableId(i: Int): ItemBinding.Builder<TeamsViewModel.TopPlayersByName> {
        this.itemCountVariableId = 90
        return this
    }

    override fun putExtra(id: Int, value: Any?): ItemBinding.Builder<TeamsViewModel.TopPlayersByName> {
        // Putting an id again replaces its earlier value.
        extras.put(id, value)
        return this
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<TeamsViewModel.TopPlayersByName> {
        this.lifecycleOwner = lifecycleOwner
        return this
    }

    override fun setOnItemClickListener(
        id: Int,
        clickListener: (View, TeamsViewModel.TopPlayersByName) -> Unit
    ): ItemBinding.Builder<TeamsViewModel.TopPlayersByName> {
        // Only one listener is kept per view id, so a later call with the same id replaces it. Use
        // -1 for the item's root view.
        clickListeners.put(id, clickListener)
        return this
    }

    override fun setHandler(handler: (TeamsViewModel.TopPlayersByName) -> Boolean): ItemBinding.Builder<TeamsViewModel.TopPlayersByName> {
        throw NullPointerException()
    }

    override fun build(): ItemBinding<TeamsViewModel.TopPlayersByName> {
        return object : ItemBinding<TeamsViewModel.TopPlayersByName> {
            override val itemVariableId = this@RolePlayerItemBuilder.itemVariableId
            override val positionVariableId = this@RolePlayerItemBuilder.positionVariableId
            override val itemCountVariableId = this@RolePlayerItemBuilder.itemCountVariableId

            override val layoutResId = this@RolePlayerItemBuilder.layoutResId
            override val diffCallback: DiffUtil.ItemCallback<*>? = null
            /**
             * The arrays are copied, so extras or listeners added after build() don't reach this
             * binding. The values inside are shared.
             */
            override val extras = this@RolePlayerItemBuilder.extras.clone()
            override val lifecycleOwner = this@RolePlayerItemBuilder.lifecycleOwner
            private val clickListeners = this@RolePlayerItemBuilder.clickListeners.clone()
            private val handler = this@RolePlayerItemBuilder.handler

            override fun canHandle(item: Any?): Boolean {
                // The type check runs first, so the handler only ever receives a TopPlayersByName.
                return item is TeamsViewModel.TopPlayersByName && handler(item)
            }

            override fun onBindViewBinding(
                binding: ViewDataBinding,
                item: Any?,
                position: Int,
                listSize: Int
            ) {
                // The cast throws for null or any other type, so call this only for items
                // canHandle accepted.
                bindingCallback(binding, item as TeamsViewModel.TopPlayersByName, position, listSize)
            }

            override fun setupClickListeners(view: View, item: Any?) {
                val cl = clickListeners
                for (i in 0 until cl.size()) {
                    val viewId = cl.keyAt(i)
                    val clickListener = cl.valueAt(i)
                    // -1 targets the item's root view
                    val clickTarget: View = if (viewId == -1) view else view.findViewById<View>(viewId)!!
                    // On rebind this replaces the view's earlier listener, so clicks report the
                    // item bound last.
                    clickTarget.setOnClickListener {
                        clickListener(it, item as TeamsViewModel.TopPlayersByName)
                    }
                }
            }
        }
    }
}
