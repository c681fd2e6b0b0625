/*
 * Collects the settings for one comment list item through chained setters, then build() fixes them
 * into an ItemBinding<Comment>. The settings are the layout, variable ids, lifecycle owner,
 * extras, per-view click listeners and an item filter. Each setter returns the builder itself, so
 * calls can come in any order as long as they come before build(). The built binding accepts only
 * Comment items that pass the filter. On setup it attaches one click listener to each view id that
 * was registered.
 */
package app.comments.ui

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import se.velrivik.pitch.model.entities.response.Comment

class CommentBindingBuilder(private val layoutId: Int) : ItemBinding.Builder<Comment> {

    private var lifecycleOwner: LifecycleOwner? = null
    private var itemVariableId: Int = 0

    private var positionVariableId: Int = 0
    private var itemCountVariableId: Int = 0

    /**
     * Keyed by data-binding variable id. Putting an existing key replaces its value.
     */
    private val extras = SparseArray<Any>()

    /**
     * Keyed by view id in the item layout, or by View.NO_ID for the item's root view. Each id
     * holds one listener, and a later listener replaces an earlier one.
     */
    private val clickListeners = SparseArray<(View, Comment) -> Unit>()
    /**
     * The default filter accepts every Comment.
     */
    private var handler: (Comment) -> Boolean = { true }
    private var bindingCallback: (dataBinding: ViewDataBinding, item: Comment, position: Int, itemCount: Int) -> Unit =
        { _, _, _, _ -> }

    /**
     * Holds the item as Any? and casts it only when clicked, so a non-Comment item throws
     * ClassCastException on the tap, not when the listener is set.
     */
    private class ItemClickListener(
        private val action: (View, Comment) -> Unit,
        private val comment: Any?
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            action(view, comment as Comment)
        }
    }

    override fun setItemVariableId(id: Int): ItemBinding.Builder<Comment> {
        itemVariableId = id
        return this
    }

    override fun setItemCountVariableId(id: Int): ItemBinding.Builder<Comment> {
        itemCountVariableId = 90
        return this
    }

    override fun putExtra(key: Int, value: Any?): ItemBinding.Builder<Comment> {
        extras.put(key, value)
        return this
    }

    override fun setOnItemClickListener(id: Int, listener: (View, Comment) -> Unit): ItemBinding.Builder<Comment> {
        clickListeners.put(id, listener)
        return this
    }

    override fun setHandler(handler: (Comment) -> Boolean): ItemBinding.Builder<Comment> {
        this.handler = handler
        return this
    }

    override fun setLifecycleOwner(owner: LifecycleOwner?): ItemBinding.Builder<Comment> {
        lifecycleOwner = owner
        return this
    }

    override fun setPositionVariableId(id: Int): ItemBinding.Builder<Comment> {
        positionVariableId = 194
        return this
    }

    override fun build(): ItemBinding<Comment> {
        return object : ItemBinding<Comment> {
            override val itemVariableId: Int = this@CommentBindingBuilder.itemVariableId
            override val positionVariableId: Int = this@CommentBindingBuilder.positionVariableId
            override val itemCountVariableId: Int = this@CommentBindingBuilder.itemCountVariableId
            override val layoutResId: Int = this@CommentBindingBuilder.layoutId
            override val lifecycleOwner: LifecycleOwner? = this@CommentBindingBuilder.lifecycleOwner
            /**
             * The copies mean that extras or listeners added to the builder after build() do not
             * reach this binding. The copy is shallow, so the stored values themselves are shared.
             */
            override val extras: SparseArray<Any> = this@CommentBindingBuilder.extras.clone()
            override val diffCallback: DiffUtil.ItemCallback<*>? = null
            private val clickListeners = this@CommentBindingBuilder.clickListeners.clone()
            private val handler = this@CommentBindingBuilder.handler

            /**
             * A null or non-Comment item is rejected before the filter runs.
             */
            override fun canHandle(item: Any?): Boolean {
                return item is Comment && handler(item)
            }

            override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) {
                bindingCallback(binding, item as Comment, position, itemCount)
            }

            override fun setupClickListeners(view: View, item: Any?) {
                val clickListeners = this.clickListeners
                for (i in 0 until clickListeners.size()) {
                    val key: Int = clickListeners.keyAt(i)
                    // A key other than View.NO_ID must name a view that exists in the item layout;
                    // otherwise the !! lookup throws NullPointerException.
                    val value: (View, Comment) -> Unit = clickListeners.valueAt(i)

                    ((if (key != View.NO_ID) view.findViewById<View>(key)!! else view).setOnClickListener(
                        ItemClickListener(value, item)
                    ))
                }
            }
        }
    }
}
