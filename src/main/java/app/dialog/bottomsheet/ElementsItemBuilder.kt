/*
 * Builds item bindings for emoji pairs of text and optional drawable, always inflated from
 * view_emoji. Setters fill the builder's state and return the builder for chaining. build()
 * snapshots that state into an ItemBinding, which the list uses to test items with canHandle, bind
 * them and attach click listeners.
 */
package app.dialog.bottomsheet

import android.graphics.drawable.Drawable
import android.util.SparseArray
import android.view.View
import androidx.core.util.forEach
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R

class ElementsItemBuilder : ItemBinding.Builder<Pair<CharSequence, Drawable?>> {

    private var itemVariableId: Int = 0
    private var positionVariableId: Int = 0
    private var itemCountVariableId: Int = 0
    private var lifecycleOwner: LifecycleOwner? = null
    private val layoutResId = R.layout.view_emoji
    /**
     * Keyed by binding variable id; build() clones it, so extras put later do not reach bindings
     * already built.
     */
    private val extras: SparseArray<Any> = SparseArray()
    /**
     * Called for every bind with the binding, the item and two ints; defaults to a no-op.
     */
    private var bindCallback: (ViewDataBinding, Pair<CharSequence, Drawable?>, Int, Int) -> Unit =
        NoopBindingCallback
    /**
     * Keyed by view id; a repeated id replaces the earlier listener.
     */
    private val clickListeners = SparseArray<(View, Pair<CharSequence, Drawable?>) -> Unit>()
    /**
     * Decides which pairs the built binding accepts; the default accepts all of them.
     */
    private var handler: (Pair<CharSequence, Drawable?>) -> Boolean = AlwaysTrueFilter

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) =
        apply { this.lifecycleOwner = lifecycleOwner }

    override fun setOnItemClickListener(id: Int, listener: (View, Pair<CharSequence, Drawable?>) -> Unit) =
        apply { clickListeners.put(id, listener) }

    override fun setItemVariableId(id: Int) = apply { itemVariableId = id }

    /**
     * Putting the same id twice keeps only the last value, and null values are stored as well.
     */
    override fun putExtra(id: Int, value: Any?) = apply { extras.put(id, value) }

    override fun setHandler(
        handler: (Pair<CharSequence, Drawable?>) -> Boolean
    ): ItemBinding.Builder<Pair<CharSequence, Drawable?>> = throw NullPointerException()

    override fun setPositionVariableId(id: Int) = apply { positionVariableId = id }


    override fun setItemCountVariableId(id: Int) = apply { itemCountVariableId = id }

    override fun build(): ItemBinding<Pair<CharSequence, Drawable?>> = object :
        ItemBinding<Pair<CharSequence, Drawable?>> {
        // These values are copied at build time, so later setter calls do not change this binding.
        override val itemVariableId: Int = this@ElementsItemBuilder.itemVariableId
        override val positionVariableId: Int = this@ElementsItemBuilder.positionVariableId
        override val layoutResId: Int = this@ElementsItemBuilder.layoutResId
        override val lifecycleOwner: LifecycleOwner? = this@ElementsItemBuilder.lifecycleOwner
        override val itemCountVariableId: Int = this@ElementsItemBuilder.itemCountVariableId
        override val extras: SparseArray<Any> = this@ElementsItemBuilder.extras.clone()
        private val handler = this@ElementsItemBuilder.handler
        private val clickListeners = this@ElementsItemBuilder.clickListeners.clone()
        // No diff callback is supplied for these items.
        override val diffCallback: DiffUtil.ItemCallback<*>? = null

        // Null and non-Pair items are rejected before the cast; the element types are not checked,
        // so Pair(1, 2) also reaches handler.
        @Suppress("UNCHECKED_CAST")
        override fun canHandle(item: Any?): Boolean =
            item is Pair<*, *> && handler(item as Pair<CharSequence, Drawable?>)

        // Reads bindCallback from the builder on every bind rather than from a snapshot; an item
        // that is not a Pair throws ClassCastException.
        @Suppress("UNCHECKED_CAST")
        override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, a: Int, b: Int) =
            this@ElementsItemBuilder.bindCallback(
                binding,
                item as Pair<CharSequence, Drawable?>,
                a,
                b
            )

        // For each registered id this replaces any click listener on the matching view and passes
        // the clicked view and the item; an id missing from the layout throws
        // NullPointerException.
        @Suppress("UNCHECKED_CAST")
        override fun setupClickListeners(view: View, item: Any?) {
            // Key -1 stands for the item's root view
            clickListeners.forEach { key, value ->
                when {
                    key == -1 -> view
                    else -> view.findViewById<View>(key)!!
                }.setOnClickListener { value(it, item as Pair<CharSequence, Drawable?>) }
            }
        }
    }
}
