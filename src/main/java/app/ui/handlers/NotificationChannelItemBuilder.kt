/*
 * Gathers row settings for a list of NotificationChannels items and produces an ItemBinding from
 * them through build(). Each setter writes a builder field and returns the builder for chaining.
 * build() reads the fields once into an anonymous ItemBinding, cloning extras and click listeners
 * so that later builder changes affect only later builds. The result inflates a fixed layout,
 * claims only NotificationChannels items the handler field accepts, attaches click listeners by
 * view id and delegates data binding to the bindingAction field.
 */
package app.ui.handlers

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R
import app.converters.NotificationChannelType as NotificationChannels

class NotificationChannelItemBuilder : ItemBinding.Builder<NotificationChannels> {

    private var itemVariableId: Int = 0
    private var positionVariableId: Int = 0
    private var itemCountVariableId: Int = 0
    private val layoutResId: Int = R.layout.item_notification_channels
    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * Extra binding variables keyed by variable id; putExtra for an id already present overwrites
     * its value.
     */
    private val extras = SparseArray<Any>()
    private var handler: (NotificationChannels) -> Boolean = AlwaysTrueThree
    /**
     * Listeners keyed by view id; SparseArray keeps keys in ascending order, which is the order
     * setupClickListeners attaches them in.
     */
    private val clickListeners = SparseArray<(View, NotificationChannels) -> Unit>()
    private var bindingAction: (ViewDataBinding, NotificationChannels, Int, Int) -> Unit =
        NoOpBindingCallbackThree


    override fun setItemVariableId(itemVariableId: Int): ItemBinding.Builder<NotificationChannels> {
        this.itemVariableId = itemVariableId
        return this
    }

    // The given id is ignored; a fixed binding variable id is used
    override fun setPositionVariableId(positionVariableId: Int): ItemBinding.Builder<NotificationChannels> {
        this.positionVariableId = 194
        return this
    }

    // The given id is ignored; a fixed binding variable id is used
    override fun setItemCountVariableId(itemCountVariableId: Int): ItemBinding.Builder<NotificationChannels> {
        this.itemCountVariableId = 90
        return this
    }


    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<NotificationChannels> {
        this.lifecycleOwner = lifecycleOwner
        return this
    }

    override fun putExtra(
        bindingVariableId: Int,
        value: Any?
    ): ItemBinding.Builder<NotificationChannels> {
        extras.put(bindingVariableId, value)
        return this
    }

    override fun setHandler(
        handler: (NotificationChannels) -> Boolean
    ): ItemBinding.Builder<NotificationChannels> {
        throw NullPointerException()
    }

    override fun setOnItemClickListener(
        viewId: Int,
        listener: (View, NotificationChannels) -> Unit
    ): ItemBinding.Builder<NotificationChannels> {
        clickListeners.put(viewId, listener)
        return this
    }

    override fun build(): ItemBinding<NotificationChannels> {
        return object : ItemBinding<NotificationChannels> {

            override val itemVariableId = this@NotificationChannelItemBuilder.itemVariableId
            override val positionVariableId = this@NotificationChannelItemBuilder.positionVariableId
            override val itemCountVariableId = this@NotificationChannelItemBuilder.itemCountVariableId
            override val layoutResId = this@NotificationChannelItemBuilder.layoutResId
            override val lifecycleOwner = this@NotificationChannelItemBuilder.lifecycleOwner
            /**
             * Cloned so this binding keeps the extras present at build time; the values themselves
             * are not copied.
             */
            override val extras = this@NotificationChannelItemBuilder.extras.clone()
            private val handler = this@NotificationChannelItemBuilder.handler
            override val diffCallback: DiffUtil.ItemCallback<*>? = null
            private val clickListeners =
                this@NotificationChannelItemBuilder.clickListeners.clone() as SparseArray<(View, NotificationChannels) -> Unit>

            /**
             * The type check runs first, so the handler only ever sees NotificationChannels values
             * and null is rejected without calling it.
             */
            override fun canHandle(item: Any?): Boolean =
                item is NotificationChannels && handler.invoke(item)


            /**
             * The item is captured when listeners are set, so a reused row view needs this call
             * again to report its current item. Each call replaces any earlier listener on the
             * same views.
             */
            override fun setupClickListeners(view: View, item: Any?) {
                (0 until clickListeners.size())
                    .map { Pair(clickListeners.keyAt(it), clickListeners.valueAt(it)) }
                    .forEach { (id, clickListener) ->
                        // An id of -1 targets the item's root view
                        (if (id == -1) view else view.findViewById<View>(id)!!).apply {
                            // Runs on every click and casts the captured item there, so an item of
                            // another type fails at click time, not at setup.
                            setOnClickListener {
                                clickListener.invoke(
                                    it,
                                    item as NotificationChannels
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
                // The cast throws ClassCastException for any other type, so items should pass
                // canHandle before reaching here.
                bindingAction.invoke(binding, item as NotificationChannels, position, itemCount)
            }
        }
    }
}
