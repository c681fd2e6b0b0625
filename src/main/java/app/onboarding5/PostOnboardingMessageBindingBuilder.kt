/*
 * Collects settings for a list item that shows a post-onboarding message and freezes them into an
 * ItemBinding with a fixed layout. Setters return the builder for chaining. build() copies the
 * ids, owner and handler and clones the listener and extras arrays, so later builder changes do
 * not reach a binding already built. The exception is bindHandler, which the binding reads from
 * the builder on every bind.
 */
package app.onboarding5

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.response.PostOnboardingMessages

/**
 * Builds the [ItemBinding] for post-onboarding service messages.
 */
class PostOnboardingMessageBindingBuilder : ItemBinding.Builder<PostOnboardingMessages.Message> {

    /**
     * Extra filter applied after the type check in canHandle; the default accepts every Message.
     */
    private var handler: (PostOnboardingMessages.Message) -> Boolean = { true }

    /**
     * Called on each bind with the binding, item, position and item count; defaults to doing
     * nothing.
     */
    private var bindHandler: (ViewDataBinding, PostOnboardingMessages.Message, Int, Int) -> Unit = { _, _, _, _ -> }

    private var lifecycleOwner: LifecycleOwner? = null

    /**
     * Stays 0 until setItemVariableId is called; the other two ids are set to fixed values
     * instead.
     */
    private var itemVariableId: Int = 0

    private var positionVariableId: Int = 0

    private var itemCountVariableId: Int = 0

    private val layoutResId: Int = R.layout.onboarding_v2_item_post_onboarding_service_message

    private val extras: SparseArray<Any> = SparseArray()

    /**
     * Maps a view id, or -1 for the item view itself, to its click callback.
     */
    private val clickListeners: SparseArray<(View, PostOnboardingMessages.Message) -> Unit> = SparseArray()

    override fun setHandler(handler: (PostOnboardingMessages.Message) -> Boolean): ItemBinding.Builder<PostOnboardingMessages.Message> {
        this.handler = handler
        return this
    }

    // The variable id is fixed; the argument is ignored.
    override fun setItemCountVariableId(variableId: Int): ItemBinding.Builder<PostOnboardingMessages.Message> {
        // Before any call the id is 0.
        this.itemCountVariableId = 90
        return this
    }

    override fun setItemVariableId(variableId: Int): ItemBinding.Builder<PostOnboardingMessages.Message> {
        this.itemVariableId = variableId
        return this
    }

    override fun setLifecycleOwner(owner: LifecycleOwner?): ItemBinding.Builder<PostOnboardingMessages.Message> {
        this.lifecycleOwner = owner
        return this
    }

    /**
     * A second listener for the same key replaces the first, since SparseArray.put overwrites.
     */
    override fun setOnItemClickListener(key: Int, listener: (View, PostOnboardingMessages.Message) -> Unit): ItemBinding.Builder<PostOnboardingMessages.Message> {
        this.clickListeners.put(key, listener)
        return this
    }

    // The variable id is fixed; the argument is ignored.
    override fun setPositionVariableId(variableId: Int): ItemBinding.Builder<PostOnboardingMessages.Message> {
        this.positionVariableId = 194
        return this
    }

    override fun putExtra(key: Int, value: Any?): ItemBinding.Builder<PostOnboardingMessages.Message> {
        // The same key overwrites the earlier extra.
        this.extras.put(key, value)
        return this
    }

    override fun build(): ItemBinding<PostOnboardingMessages.Message> {
        return object : ItemBinding<PostOnboardingMessages.Message> {

            /**
             * Shallow clone: the binding keeps its own key set, but the listener lambdas are
             * shared with the builder.
             */
            private val clickListeners: SparseArray<(View, PostOnboardingMessages.Message) -> Unit> =
                    this@PostOnboardingMessageBindingBuilder.clickListeners.clone()

            override val itemVariableId: Int = this@PostOnboardingMessageBindingBuilder.itemVariableId

            override val positionVariableId: Int = this@PostOnboardingMessageBindingBuilder.positionVariableId

            override val itemCountVariableId: Int = this@PostOnboardingMessageBindingBuilder.itemCountVariableId

            override val layoutResId: Int = this@PostOnboardingMessageBindingBuilder.layoutResId

            override val lifecycleOwner: LifecycleOwner? = this@PostOnboardingMessageBindingBuilder.lifecycleOwner

            override val extras: SparseArray<Any> = this@PostOnboardingMessageBindingBuilder.extras.clone()

            private val handler: (PostOnboardingMessages.Message) -> Boolean =
                    this@PostOnboardingMessageBindingBuilder.handler

            override val diffCallback: DiffUtil.ItemCallback<*>? = null

            /**
             * For example, a Message is accepted only if handler also returns true; any other
             * type, including null, is rejected without calling handler.
             */
            override fun canHandle(item: Any?): Boolean =
                    item is PostOnboardingMessages.Message && handler(item)

            /**
             * Casts the item to Message, so binding any other item throws.
             */
            override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) {
                // The bind handler is read from the builder at bind time.
                this@PostOnboardingMessageBindingBuilder.bindHandler(
                        binding, item as PostOnboardingMessages.Message, position, itemCount)
            }

            override fun setupClickListeners(view: View, item: Any?) {
                for (i in 0 until clickListeners.size()) {
                    val key = clickListeners.keyAt(i)
                    // A key that matches no view in the item throws at the non-null assertion
                    // below.
                    val listener = clickListeners.valueAt(i)
                    // Key -1 stands for the item view itself.
                    val target: View = if (key == -1) view else view.findViewById<View>(key)!!
                    // Each click hands the clicked view and this item to the registered callback.
                    target.setOnClickListener(MessageClickListener(listener, item))
                }
            }
        }
    }
}
