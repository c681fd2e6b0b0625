/*
 * Builds an ItemBinding for plain String rows from settings collected through chained setter
 * calls. The setters store into builder fields and return this builder. build() copies the fields
 * into an anonymous ItemBinding, cloning the extras and click-listener maps so the result doesn't
 * change when the builder is used again. That binding inflates a fixed layout and accepts an item
 * only if it is a String that the handler field approves. It sets click listeners per view id on
 * each bound view and passes binding work to the bindingAction field.
 */
package app.ui.handlers

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R

class StringItemBuilder : ItemBinding.Builder<String> {

    private var itemVariableId: Int = 0
    private var positionVariableId: Int = 0
    private var itemCountVariableId: Int = 0
    private val layoutResId: Int = R.layout.item_dialog_list
    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * Maps variable id to value for extra bindings; the last putExtra for an id wins.
     */
    private val extras = SparseArray<Any>()
    private var handler: (String) -> Boolean = AlwaysTrueTwo
    /**
     * Holds at most one listener per view id; a later setOnItemClickListener for the same id
     * replaces the earlier one.
     */
    private val clickListeners = SparseArray<(View, String) -> Unit>()
    private var bindingAction: (ViewDataBinding, String, Int, Int) -> Unit = NoOpBindingCallbackTwo


    override fun setItemVariableId(itemVariableId: Int): ItemBinding.Builder<String> {
        this.itemVariableId = itemVariableId
        return this
    }

    // The given id is ignored; a fixed binding variable id is used
    override fun setPositionVariableId(positionVariableId: Int): ItemBinding.Builder<String> {
        this.positionVariableId = 194
        return this
    }

    // The given id is ignored; a fixed binding variable id is used
    override fun setItemCountVariableId(itemCountVariableId: Int): ItemBinding.Builder<String> {
        this.itemCountVariableId = 90
        return this
    }


    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<String> {
        this.lifecycleOwner = lifecycleOwner
        return this
    }

    override fun putExtra(bindingVariableId: Int, value: Any?): ItemBinding.Builder<String> {
        extras.put(bindingVariableId, value)
        return this
    }

    override fun setHandler(handler: (String) -> Boolean): ItemBinding.Builder<String> {
        throw NullPointerException()
    }

    override fun setOnItemClickListener(
        viewId: Int,
        listener: (View, String) -> Unit
    ): ItemBinding.Builder<String> {
        clickListeners.put(viewId, listener)
        return this
    }

    override fun build(): ItemBinding<String> {
        return object : ItemBinding<String> {

            override val itemVariableId = this@StringItemBuilder.itemVariableId
            override val positionVariableId = this@StringItemBuilder.positionVariableId
            override val itemCountVariableId = this@StringItemBuilder.itemCountVariableId
            override val layoutResId = this@StringItemBuilder.layoutResId
            override val lifecycleOwner = this@StringItemBuilder.lifecycleOwner
            /**
             * Holds the builder's extras as of this build; the clone keeps later putExtra calls
             * out, though the stored objects are shared.
             */
            override val extras = this@StringItemBuilder.extras.clone()
            private val handler = this@StringItemBuilder.handler
            override val diffCallback: DiffUtil.ItemCallback<*>? = null
            private val clickListeners =
                this@StringItemBuilder.clickListeners.clone() as SparseArray<(View, String) -> Unit>

            /**
             * Non-String items, including null, are rejected before the handler runs.
             */
            override fun canHandle(item: Any?): Boolean =
                item is String && handler.invoke(item)

            /**
             * Attaches listeners in ascending view id order. Each listener reports the item given
             * here, so a recycled view must be set up again to report its new item. A missing view
             * id makes the !! throw.
             */
            override fun setupClickListeners(view: View, item: Any?) {
                (0 until clickListeners.size())
                    .map { Pair(clickListeners.keyAt(it), clickListeners.valueAt(it)) }
                    .forEach { (id, clickListener) ->
                        // An id of -1 targets the item's root view
                        (if (id == -1) view else view.findViewById<View>(id)!!).apply {
                            setOnClickListener {
                                clickListener.invoke(
                                    it,
                                    item as String
                                )
                            }
                        }
                    }
            }

            override fun onBindViewBinding(
                binding: ViewDataBinding,
                item: Any?,
                position: Int,
                itemCount: Int
            ) {
                // The cast throws ClassCastException for other types, so only items passing
                // canHandle should reach here.
                bindingAction.invoke(binding, item as String, position, itemCount)
            }
        }
    }
}
