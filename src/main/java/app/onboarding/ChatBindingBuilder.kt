/*
 * Collects settings for Chat rows laid out with R.layout.item_chat through chained setters that
 * each return the builder, then turns them into an ItemBinding with build(). The built object
 * copies the ids, lifecycle owner, filter and diff callback, and clones the extras and
 * click-listener arrays, so later setter calls leave it unchanged. Only bindCallback is still read
 * from the builder, each time a row is bound. onBindViewBinding and the click handlers cast the
 * item to Chat, so they rely on canHandle having accepted it first.
 */
package app.onboarding

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.chat.Chat

class ChatBindingBuilder : ItemBinding.Builder<Chat>{
    private var lifecycleOwner: LifecycleOwner? = null
    var itemVariableId: Int = 0
    private var positionVariableId: Int = 0
    private var itemCountVariableId: Int = 0
    var diffCallback: DiffUtil.ItemCallback<*>? = null
    /**
     * Keyed by int, so putExtra with a key already present overwrites the earlier value.
     */
    private val extras: SparseArray<Any> = SparseArray<Any>()
    private val layoutResId: Int = R.layout.item_chat
    private var handlerFilter: (Chat) -> Boolean = AcceptAnyObject 
    private var bindCallback: (androidx.databinding.ViewDataBinding, Chat, Int, Int) -> Unit = NoOpBindingHandler 
    /**
     * Keys are view ids, with -1 meaning the root view; SparseArray keeps keys sorted, so
     * listeners attach in ascending id order and a repeated id replaces the earlier listener.
     */
    private val clickListeners: SparseArray<(View, Chat) -> Unit> = SparseArray<(View, Chat) -> Unit>()

    override fun build(): ItemBinding<Chat> {
        return object : ItemBinding<Chat> {
            override val lifecycleOwner = this@ChatBindingBuilder.lifecycleOwner

            /**
             * Shallow copy: the array is new, but its stored values are shared with the builder.
             */
            override val extras = this@ChatBindingBuilder.extras.clone() 

            override val layoutResId = this@ChatBindingBuilder.layoutResId

            override val itemVariableId = this@ChatBindingBuilder.itemVariableId

            override val positionVariableId = this@ChatBindingBuilder.positionVariableId

            override val itemCountVariableId = this@ChatBindingBuilder.itemCountVariableId

            @Suppress("UNCHECKED_CAST")
            private val clickListeners = this@ChatBindingBuilder.clickListeners.clone() as SparseArray<(View, Chat) -> Unit>

            private val handlerFilter = this@ChatBindingBuilder.handlerFilter

            override val diffCallback = this@ChatBindingBuilder.diffCallback

            override fun canHandle(item: Any?): Boolean {
                // Null and non-Chat items fail the type check before the filter runs, so the
                // filter only sees Chat instances.
                return item is Chat && handlerFilter(item)
            }

            override fun onBindViewBinding(
                binding: ViewDataBinding,
                item: Any?,
                position: Int,
                pageSize: Int
            ) {
                // Looked up on the builder at bind time rather than copied at build; the cast
                // fails for a null or non-Chat item.
                this@ChatBindingBuilder.bindCallback(
                    binding,
                    item as Chat,
                    position,
                    pageSize
                )
            }

            override fun setupClickListeners(view: View, item: Any?) {
                val listenerCount = clickListeners.size()
                for (i in 0 until listenerCount) {
                    val id = clickListeners.keyAt(i)
                    val listener = clickListeners.valueAt(i)
                    // An id of -1 targets the item's root view
                    val v: View = if (id == -1) {
                        view
                    } else {
                        // Each registered id other than -1 must exist in this view's hierarchy, or
                        // findViewById returns null and the !! throws.
                        view.findViewById<View>(id)!!
                    }
                    v.setOnClickListener(
                        object : View.OnClickListener {
                            override fun onClick(v: View) {
                                // Passes the item given to setupClickListeners, captured when the
                                // listener was attached, so a rebound view keeps reporting it
                                // until listeners are set up again.
                                listener(v, item as Chat)
                            }
                        }
                    )
                }
            }
        }
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<Chat> {
        this@ChatBindingBuilder.lifecycleOwner = lifecycleOwner
        return this
    }

    override fun setOnItemClickListener(id: Int, listener: (View, Chat) -> Unit): ItemBinding.Builder<Chat> {
        clickListeners.put(id, listener)
        return this
    }

    override fun putExtra(key: Int, value: Any?): ItemBinding.Builder<Chat> {
        extras.put(key, value)
        return this
    }

    override fun setItemVariableId(id: Int): ItemBinding.Builder<Chat> {
        itemVariableId = id
        return this
    }

    override fun setHandler(handler: (Chat) -> Boolean): ItemBinding.Builder<Chat> {
        // Throws for every argument, so handlerFilter keeps its initial AcceptAnyObject value in
        // each built binding.
        throw NullPointerException()
    }

    // The position variable id is fixed; the argument is ignored
    override fun setPositionVariableId(id: Int): ItemBinding.Builder<Chat> {
        positionVariableId = 194
        return this
    }

    // The item count variable id is fixed; the argument is ignored
    override fun setItemCountVariableId(id: Int): ItemBinding.Builder<Chat> {
        itemCountVariableId = 90
        return this
    }
}
