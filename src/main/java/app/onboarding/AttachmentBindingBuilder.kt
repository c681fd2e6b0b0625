/*
 * A fluent builder for an `ItemBinding<Attachment>`: each setter stores a value and returns the
 * same builder, so calls can be chained, and `build()` copies the current values into an anonymous
 * `ItemBinding`. The built binding uses the `item_attachment` layout and has no diff callback. It
 * accepts any non-null `Attachment` through the always-true predicate and binds through the no-op
 * callback. Extras and click listeners are copied into new `SparseArray`s at build time, so
 * setters called on the builder afterwards do not change bindings that were already built.
 */
package app.onboarding

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.chat.Attachment

internal class AttachmentBindingBuilder : ItemBinding.Builder<Attachment> {
    private var itemVariableId: Int = 0
    private var layoutResId: Int = R.layout.item_attachment
    private var positionVariableId: Int = 0
    private var itemCountVariableId: Int = 0
    /**
     * `canHandle` consults this predicate after the type check; no setter here replaces the
     * default.
     */
    private var canHandlePredicate: (Attachment) -> Boolean =
        AlwaysTrueFunction
    /**
     * Extras are keyed by binding variable id, and `putExtra` with an id that is already present
     * replaces the earlier value.
     */
    private var extras: SparseArray<Any?> = SparseArray()
    /**
     * Listeners are keyed by view id, so registering a second listener for the same view id
     * replaces the first.
     */
    private var clickListeners: SparseArray<(View, Attachment) -> Unit> = SparseArray()
    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * `onBindViewBinding` in the built binding forwards to this callback, whose default ignores
     * every argument.
     */
    private var bindingCallback: (ViewDataBinding, Attachment, Int, Int) -> Unit =
        NoOpBindingCallback as Function4<ViewDataBinding, Attachment, Int, Int, Unit>

    override fun setItemVariableId(itemVariableId: Int): ItemBinding.Builder<Attachment> {
        this.itemVariableId = itemVariableId
        return this
    }

    // The binding variable id is fixed; the argument is ignored.
    override fun setPositionVariableId(positionVariableId: Int): ItemBinding.Builder<Attachment> {
        this.positionVariableId = 194
        return this
    }

    // The binding variable id is fixed; the argument is ignored.
    override fun setItemCountVariableId(itemCountVariableId: Int): ItemBinding.Builder<Attachment> {
        this.itemCountVariableId = 90
        return this
    }

    override fun setHandler(handler: (Attachment) -> Boolean): ItemBinding.Builder<Attachment> {
        throw NullPointerException()
    }

    override fun putExtra(variableId: Int, value: Any?): ItemBinding.Builder<Attachment> {
        // `SparseArray.put` overwrites the value for an existing key rather than adding a second
        // entry.
        extras.put(variableId, value)
        return this
    }

    override fun setOnItemClickListener(viewId: Int, listener: (View, Attachment) -> Unit): ItemBinding.Builder<Attachment> {
        // The listeners are only attached later, when the built binding's `setupClickListeners`
        // runs for each item view.
        clickListeners.put(viewId, listener)
        return this
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<Attachment> {
        this.lifecycleOwner = lifecycleOwner
        return this
    }

    /**
     * The values are read once, at this point, so a binding built before a later setter call keeps
     * the earlier values.
     */
    override fun build(): ItemBinding<Attachment> {
        return object : ItemBinding<Attachment> {
            override val itemVariableId: Int = this@AttachmentBindingBuilder.itemVariableId
            override val layoutResId: Int = this@AttachmentBindingBuilder.layoutResId
            override val positionVariableId: Int = this@AttachmentBindingBuilder.positionVariableId
            override val itemCountVariableId: Int = this@AttachmentBindingBuilder.itemCountVariableId
            private val canHandlePredicate: (Attachment) -> Boolean = this@AttachmentBindingBuilder.canHandlePredicate
            /**
             * The clone is a new array, but the listener functions inside it are shared with the
             * builder.
             */
            private val clickListeners: SparseArray<(View, Attachment) -> Unit> = this@AttachmentBindingBuilder.clickListeners.clone()
            override val diffCallback: DiffUtil.ItemCallback<Attachment>? = null
            override val extras: SparseArray<Any?> = this@AttachmentBindingBuilder.extras.clone()
            override val lifecycleOwner: LifecycleOwner? = this@AttachmentBindingBuilder.lifecycleOwner

            /**
             * This returns false for null and for any other type before the predicate is
             * consulted.
             */
            override fun canHandle(item: Any?): Boolean =
                item is Attachment && canHandlePredicate(item)

            @Suppress("UNCHECKED_CAST")
            override fun onBindViewBinding(viewBinding: ViewDataBinding, item: Any?, position: Int, previousPosition: Int) =
                bindingCallback(viewBinding, item as Attachment, position, previousPosition)

            // A view id of -1 attaches the listener to the item's root view.
            override fun setupClickListeners(view: View, item: Any?) {
                for (index in 0 until clickListeners.size()) {
                    val viewId = clickListeners.keyAt(index)
                    val listener = clickListeners.valueAt(index)
                    // For any other id, `findViewById` must find that view in the item layout,
                    // because the `!!` throws `NullPointerException` when it returns null.
                    val target: View = if (viewId == -1) view else view.findViewById<View>(viewId)!!
                    target.setOnClickListener { listener(it, item as Attachment) }
                }
            }
        }
    }
}
