/*
 * Builds the item binding that shows PlayersOrder values with the sort option layout. The
 * chainable setters collect settings on the builder, and build() fixes them: the ids, layout and
 * lifecycle owner become vals of the returned object, and the extras and listener map are cloned
 * into it. The returned binding accepts any PlayersOrder, sends binds to the builder's callback
 * and attaches the stored click handlers to the row or its children.
 */
package app.ui.handlers

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.request.PlayersOrder

class SortOptionBuilder : ItemBinding.Builder<PlayersOrder> {

    private var itemVariableId: Int = 0
    private var positionVariableId: Int = 0
    private var itemCountVariableId: Int = 0
    private val layoutResId = R.layout.item_sort_option
    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * Only the no-op default is ever assigned in this class, so onBindViewBinding does nothing
     * beyond the cast of obj.
     */
    private var bindingCallback: (ViewDataBinding, PlayersOrder, Int, Int) -> Unit = { _, _, _, _ -> }
    /**
     * Never reassigned in this class, so canHandle reduces to an is-PlayersOrder check.
     */
    private var canHandler: (PlayersOrder) -> Boolean = { true }
    private val extras: SparseArray<Any?> = SparseArray()
    /**
     * SparseArray keeps its keys in ascending order, so the root entry -1 is visited before any
     * non-negative view id.
     */
    private val clickListeners: SparseArray<(View, PlayersOrder) -> Unit> = SparseArray()

    override fun setItemVariableId(variableId: Int): ItemBinding.Builder<PlayersOrder> {
        this.itemVariableId = variableId
        return this
    }

    // The position variable id is fixed; the argument is ignored.
    override fun setPositionVariableId(variableId: Int): ItemBinding.Builder<PlayersOrder> {
        this.positionVariableId = 194
        return this
    }

    // The item count variable id is fixed; the argument is ignored.
    override fun setItemCountVariableId(variableId: Int): ItemBinding.Builder<PlayersOrder> {
        this.itemCountVariableId = 90
        return this
    }

    override fun putExtra(id: Int, value: Any?): ItemBinding.Builder<PlayersOrder> {
        this.extras.put(id, value)
        return this
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<PlayersOrder> {
        this.lifecycleOwner = lifecycleOwner
        return this
    }

    override fun setOnItemClickListener(id: Int, function: (View, PlayersOrder) -> Unit):
            ItemBinding.Builder<PlayersOrder> {
        this.clickListeners.put(id, function)
        return this
    }

    override fun build(): ItemBinding<PlayersOrder> {
        val clickListeners = this.clickListeners.clone()
        // Copied into a local so the returned object holds the current function instead of reading
        // the builder field later.
        val canHandler = this.canHandler

        return object : ItemBinding<PlayersOrder> {
            override fun canHandle(item: Any?): Boolean = item is PlayersOrder && canHandler.invoke(item)

            /**
             * An obj that is not a PlayersOrder fails the cast with ClassCastException before the
             * callback runs.
             */
            override fun onBindViewBinding(binding: ViewDataBinding, obj: Any?, itemCount: Int, position: Int) =
                bindingCallback.invoke(binding, obj as PlayersOrder, itemCount, position)

            override fun setupClickListeners(view: View, obj: Any?) {
                for (i in 0 until clickListeners.size()) {
                    val id = clickListeners.keyAt(i)
                    // The click lambda captures obj and casts it only when the view is clicked, so
                    // each setup call ties the listener to that row's item.
                    val func = clickListeners.valueAt(i)
                    (if (id == -1) view else view.findViewById<View>(id))
                        ?.setOnClickListener { func(it, obj as PlayersOrder) }
                }
            }

            override val itemVariableId: Int = this@SortOptionBuilder.itemVariableId
            override val positionVariableId: Int = this@SortOptionBuilder.positionVariableId
            override val itemCountVariableId: Int = this@SortOptionBuilder.itemCountVariableId
            override val layoutResId: Int = this@SortOptionBuilder.layoutResId
            override val lifecycleOwner: LifecycleOwner? = this@SortOptionBuilder.lifecycleOwner
            /**
             * Cloned so that putExtra calls made on the builder after build() leave this binding's
             * extras unchanged.
             */
            override val extras: SparseArray<Any?> = this@SortOptionBuilder.extras.clone()
            override val diffCallback: DiffUtil.ItemCallback<*>? = null
        }
    }

    // Not supported by this builder; always throws.
    override fun setHandler(handler: (PlayersOrder) -> Boolean): ItemBinding.Builder<PlayersOrder> {
        throw NullPointerException()
    }
}
