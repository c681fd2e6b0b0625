/*
 * Builder that collects the settings for binding post-onboarding opponent messages in a list and
 * turns them into an ItemBinding. Each setter returns the builder for chaining. build copies the
 * click listeners and extras, so later changes to the builder don't reach a binding that is
 * already built. The handler and the ids are captured as values, while the bind callback is read
 * from the builder each time an item is bound. The built binding accepts only the Message items
 * its handler approves.
 */
package app.onboarding5

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import com.ajansnaber.goztepe.R
import app.binding.ItemBinding
import se.velrivik.pitch.model.entities.response.PostOnboardingMessages.Message

class PostOnboardingMessageBinderBuilder: ItemBinding.Builder<Message> {

    private var lifecycleOwner: LifecycleOwner? = null
    private var itemVariableId: Int = 0
    private var positionVariableId: Int = 0
    private var itemCountVariableId: Int = 0
    /**
     * Fixed layout; no setter changes it.
     */
    private val layoutResId: Int = R.layout.onboarding_v2_item_post_onboarding_opponent_message
    private val extras: SparseArray<Any> = SparseArray()
    private var handler: Function1<Message, Boolean> = AlwaysTruePredicate
    private val clickListeners: SparseArray<Function2<View, Message, Unit>> = SparseArray()
    private var bindCallback: Function4<ViewDataBinding, Message, Int, Int, Unit> = NoOpBindingCallback

    override fun build() = object : ItemBinding<Message> {

        // Cloned, so listeners registered after build don't affect this binding.
        private val listeners = clickListeners.clone()
        override val itemVariableId: Int = this@PostOnboardingMessageBinderBuilder.itemVariableId
        override val positionVariableId: Int = this@PostOnboardingMessageBinderBuilder.positionVariableId
        override val itemCountVariableId: Int = this@PostOnboardingMessageBinderBuilder.itemCountVariableId
        override val layoutResId: Int = this@PostOnboardingMessageBinderBuilder.layoutResId
        override val lifecycleOwner: LifecycleOwner? = this@PostOnboardingMessageBinderBuilder.lifecycleOwner
        override val extras: SparseArray<Any> = this@PostOnboardingMessageBinderBuilder.extras.clone()
        private val handler = this@PostOnboardingMessageBinderBuilder.handler

        // No item diff callback is supplied.
        override val diffCallback: DiffUtil.ItemCallback<*>? = null

        // Items that are not a Message are refused before the handler runs, so the handler only
        // ever receives a Message.
        override fun canHandle(item: Any?) = item is Message && handler.invoke(item)

        override fun onBindViewBinding(
            binding: ViewDataBinding,
            item: Any?,
            position: Int,
            itemCount: Int
        ) = bindCallback.invoke(binding, item as Message, position, itemCount)

        override fun setupClickListeners(itemView: View, dataObject: Any?) {
            (0 until listeners.size())
                .forEach { index ->
                    val viewId = listeners.keyAt(index)
                    val listener = listeners.valueAt(index)
                    // Key -1 stands for the whole item view; any other id must exist in the item
                    // layout, or the !! throws NullPointerException.
                    val view = (when (viewId) {
                        -1 -> itemView
                        else -> itemView.findViewById<View>(viewId)!!
                    })
                    // Each click passes the clicked view and the bound data object, cast to
                    // Message.
                    view.setOnClickListener { listener.invoke(it, dataObject as Message) }
                }
        }
    }

    override fun putExtra(key: Int, item: Any?) = apply {
        // A repeated key overwrites the earlier value; bindings that are already built keep their
        // own copy.
        this.extras.put(key, item)
    }

    override fun setHandler(handler: Function1<Message, Boolean>) = apply {
        this.handler = handler
    }

    // The given id is ignored; the layout uses a fixed variable id.
    override fun setItemCountVariableId(value: Int) = apply {
        this.itemCountVariableId = 90
    }

    override fun setItemVariableId(value: Int) = apply {
        this. itemVariableId = value
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) = apply {
        this.lifecycleOwner = lifecycleOwner
    }

    override fun setOnItemClickListener(viewId: Int, listener: Function2<View, Message, Unit>): ItemBinding.Builder<Message> = apply {
        // Registering the same view id again replaces its earlier listener.
        this.clickListeners.put(viewId, listener)
    }

    // The given id is ignored; the layout uses a fixed variable id.
    override fun setPositionVariableId(value: Int) = apply {
        this.positionVariableId = 194
    }

}
