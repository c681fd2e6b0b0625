/*
 * Collects settings for showing Comment items with the view_club_message layout and turns them
 * into an ItemBinding. Each setter records a value and returns the builder, so calls can be
 * chained. build copies the current values into a new anonymous binding, so later changes to the
 * builder do not reach bindings already built. The one exception is the bind callback, which is
 * read when an item is bound. The built binding accepts an item only if it is a Comment that the
 * stored filter passes. It hands binding to the callback and attaches one click listener per
 * registered view id.
 */
package app.comments

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.response.Comment

class CommentBindingBuilder : ItemBinding.Builder<Comment> {
    /**
     * Taken unchanged from setItemVariableId; stays 0 if that setter is never called.
     */
    private var itemVariableId: Int = 0
    private var positionVariableId: Int = 0
    private var itemCountVariableId: Int = 0
    /**
     * No setter changes this, so every built binding reports the same layout.
     */
    private val layoutResId: Int = R.layout.view_club_message
    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * Extras are keyed by an int id; putting the same id again replaces the earlier value.
     */
    private val extras = SparseArray<Any>()
    private var handler: (Comment) -> Boolean = AcceptAllFilter2
    /**
     * Holds one listener per view id, so registering an id a second time replaces its listener.
     */
    private val clickListeners = SparseArray<(View, Comment) -> Unit>()
    /**
     * Not copied by build; the built binding reads this property each time it binds an item.
     */
    private var bindHandler: (ViewDataBinding, Comment, Int, Int) -> Unit = NoopBindingCallback

    override fun putExtra(id: Int, extraValue: Any?): ItemBinding.Builder<Comment> {
        extras.put(id, extraValue)
        return this
    }

    override fun setHandler(handler: (Comment) -> Boolean): ItemBinding.Builder<Comment> {
        this.handler = handler
        return this
    }

    override fun setItemCountVariableId(variableId: Int): ItemBinding.Builder<Comment> {
        // The variable id is fixed; the argument is not used.
        itemCountVariableId = 90
        return this
    }

    override fun setItemVariableId(variableId: Int): ItemBinding.Builder<Comment> {
        this.itemVariableId = variableId
        return this
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<Comment> {
        this.lifecycleOwner = lifecycleOwner
        return this
    }

    override fun setOnItemClickListener(id: Int, handler: (View, Comment) -> Unit): ItemBinding.Builder<Comment> {
        clickListeners.put(id, handler)
        return this
    }

    override fun setPositionVariableId(variableId: Int): ItemBinding.Builder<Comment> {
        // The variable id is fixed; the argument is not used.
        positionVariableId = 194
        return this
    }

    override fun build(): ItemBinding<Comment> = object : ItemBinding<Comment> {
        // clone makes a shallow copy, so listeners registered on the builder after build are not
        // seen here.
        private val clickListeners = this@CommentBindingBuilder.clickListeners.clone()
        override val itemVariableId = this@CommentBindingBuilder.itemVariableId
        override val positionVariableId = this@CommentBindingBuilder.positionVariableId
        override val itemCountVariableId = this@CommentBindingBuilder.itemCountVariableId
        override val layoutResId = this@CommentBindingBuilder.layoutResId
        override val lifecycleOwner: LifecycleOwner? = this@CommentBindingBuilder.lifecycleOwner
        override val extras = this@CommentBindingBuilder.extras.clone()
        private val handler = this@CommentBindingBuilder.handler
        override val diffCallback: DiffUtil.ItemCallback<Comment>? = null

        // The type check runs first, so the filter is never called for null or non-Comment items.
        override fun canHandle(item: Any?): Boolean {
            return item is Comment && handler(item)
        }

        // The cast assumes a Comment; any other value, null included, makes it throw.
        override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) {
            bindHandler(binding, item as Comment, position, itemCount)
        }

        override fun setupClickListeners(binding: View, item: Any?) {
            // SparseArray iterates keys in ascending order, so a -1 root entry is handled ahead of
            // higher ids.
            for (index in 0 until clickListeners.size()) {
                val viewId = clickListeners.keyAt(index)
                val handler = clickListeners.valueAt(index)

                // A key of -1 targets the item's root view.
                val focusedView = if (viewId == -1) {
                    binding
                } else {
                    // The !! makes a missing id throw, so every registered id must exist inside
                    // this item's view.
                    binding.findViewById<View>(viewId)!!
                }

                // setOnClickListener replaces any earlier listener, so calling this again for the
                // same view rebinds it to the new item.
                focusedView.setOnClickListener(CommentClickListener(handler, item))
            }
        }
    }
}
