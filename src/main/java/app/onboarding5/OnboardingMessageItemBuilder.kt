/*
 * Collects the settings for binding post-onboarding opponent messages to a list item, then freezes
 * them into an ItemBinding on build. Setters store values on the builder and return it for
 * chaining. build copies the variable ids, lifecycle owner and handler, and clones the
 * click-listener and extra arrays, so later builder calls do not reach bindings already built. The
 * built binding accepts only Message items that pass the handler. It attaches each stored click
 * listener either to the item's root view or to a child found by view id.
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

class OnboardingMessageItemBuilder : ItemBinding.Builder<PostOnboardingMessages.Message> {

    /**
     * The default accepts every Message, and build reads this field, so canHandle is true for any
     * Message while this default holds.
     */
    private var handler: (item: PostOnboardingMessages.Message) -> Boolean = { true }
    /**
     * Variable ids stay 0 for any id setter that is never called before build.
     */
    private var itemVariableId = 0
    private var positionVariableId = 0
    private var itemCountVariableId = 0
    /**
     * The layout is fixed here, and no setter changes it.
     */
    private val layoutResId = R.layout.onboarding_v2_item_post_onboarding_opponent_message
    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * Listeners are keyed by view id, so a second listener for the same id replaces the first.
     */
    private val clickListeners = SparseArray<(View, PostOnboardingMessages.Message) -> Unit>()
    private var bindingCallback: (binding: ViewDataBinding, item: PostOnboardingMessages.Message, position: Int, itemCount: Int) -> Unit = { _, _, _, _ -> }
    /**
     * Extras are keyed by variable id, so a later putExtra with the same id overwrites the earlier
     * value.
     */
    private var extras = SparseArray<Any?>()

    override fun setHandler(handler: (item: PostOnboardingMessages.Message) -> Boolean): ItemBinding.Builder<PostOnboardingMessages.Message> {
        throw NullPointerException()
    }

    override fun setItemVariableId(itemVariableId: Int): app.binding.ItemBinding.Builder<PostOnboardingMessages.Message> {
        this.itemVariableId = itemVariableId
        return this
    }

	override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): app.binding.ItemBinding.Builder<PostOnboardingMessages.Message> {
	this.lifecycleOwner = lifecycleOwner
	return this
	}

    override fun setOnItemClickListener(
        variableId: Int,
        listener: (view: View, item: PostOnboardingMessages.Message) -> Unit
    ): app.binding.ItemBinding.Builder<PostOnboardingMessages.Message> {
        this.clickListeners.put(variableId, listener)
        return this
    }

    override fun putExtra(variableId: Int, `object`: Any?): app.binding.ItemBinding.Builder<PostOnboardingMessages.Message> {
        this.extras.put(variableId, `object`)
        return this
    }
	override fun setItemCountVariableId(itemCountVariableId: Int): app.binding.ItemBinding.Builder<PostOnboardingMessages.Message> {
	this.itemCountVariableId = itemCountVariableId;
	return this
	}
	override fun setPositionVariableId(positionVariableId: Int): app.binding.ItemBinding.Builder<PostOnboardingMessages.Message> {
	this.positionVariableId = positionVariableId;
	return this
	}
	override fun build(): ItemBinding<PostOnboardingMessages.Message> = object : ItemBinding<PostOnboardingMessages.Message> {

        override val layoutResId: Int = this@OnboardingMessageItemBuilder.layoutResId

        override val itemVariableId: Int = this@OnboardingMessageItemBuilder.itemVariableId

        override val itemCountVariableId: Int = this@OnboardingMessageItemBuilder.itemCountVariableId

        override val positionVariableId: Int = this@OnboardingMessageItemBuilder.positionVariableId

        override val diffCallback: DiffUtil.ItemCallback<PostOnboardingMessages.Message>? = null

        override val lifecycleOwner: LifecycleOwner? = this@OnboardingMessageItemBuilder.lifecycleOwner

        // Cloned at build time, so listeners added to the builder afterwards do not affect this
        // binding.
        private val clickListeners = this@OnboardingMessageItemBuilder.clickListeners.clone()

        override val extras: SparseArray<Any?> = this@OnboardingMessageItemBuilder.extras.clone()
		private val handler: (item: PostOnboardingMessages.Message) -> Boolean = this@OnboardingMessageItemBuilder.handler
        // The type check runs first, so the handler only ever sees Message instances, and null or
        // any other item yields false.
        override fun canHandle(item: Any?) = item is PostOnboardingMessages.Message && handler(item)
        override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) {
            // The cast relies on canHandle having accepted the item; a non-Message item throws
            // ClassCastException here.
            bindingCallback(binding, item as PostOnboardingMessages.Message, position, itemCount)
        }

        override fun setupClickListeners(view: View, item: Any?) {
            // Walks the array by index, where keys come in ascending order, so the root key -1 is
            // wired before any child view id.
            for (i in 0 until clickListeners.size()) {
                val key = clickListeners.keyAt(i)
                val listener = clickListeners.valueAt(i)
                // A key of -1 means the click listener belongs to the item's root view
                val target: View = if (key == -1) view else view.findViewById<View>(key)!!
                // The item is captured at setup, so each click reports the item bound when the
                // listeners were attached.
                target.setOnClickListener { listener(it, item as PostOnboardingMessages.Message) }
            }
        }
    }
}
