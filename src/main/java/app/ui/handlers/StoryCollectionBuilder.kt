/*
 * Collects settings for binding StoryCollection items to the story collection layout. Setters
 * chain by returning the builder. build copies the ids, diff callback, filter and lifecycle owner
 * and clones the extras and listener arrays, so later builder changes don't reach a binding
 * already built. The built binding attaches one StoryCollectionClickListener per registered view
 * id.
 */
package app.ui.handlers

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.story.StoryCollection

class StoryCollectionBuilder : ItemBinding.Builder<StoryCollection> {
    var lifecycleOwner: LifecycleOwner? = null
    private val extras = SparseArray<Any?>()
    /**
     * Public and also set by setItemVariableId; whichever write comes last before build is the one
     * used.
     */
    var itemVariableId = 0
    private var positionVariableId = 0
    private var itemCountVariableId = 0
    private var itemFilter: (StoryCollection) -> Boolean = AcceptAllFilter
    /**
     * Public, so callers can assign a DiffUtil callback directly; build passes it through, and it
     * is null when never set.
     */
    var diffCallback: DiffUtil.ItemCallback<*>? = null
    private val clickListeners = SparseArray<(View, StoryCollection) -> Unit>()
    private var bindingHandler: (ViewDataBinding, StoryCollection, Int, Int) -> Unit =
        NoOpBindingCallback
    private val layoutId = R.layout.item_story_collection

    override fun setOnItemClickListener(
        viewId: Int,
        listener: (View, StoryCollection) -> Unit
    ): ItemBinding.Builder<StoryCollection> {
        // A second listener for the same view id replaces the first, since SparseArray.put
        // overwrites the key.
        clickListeners.put(viewId, listener)
        return this
    }

    override fun setHandler(handler: (StoryCollection) -> Boolean): ItemBinding.Builder<StoryCollection> {
        throw NullPointerException()
    }

    override fun setLifecycleOwner(owner: LifecycleOwner?): ItemBinding.Builder<StoryCollection> {
        lifecycleOwner = owner
        return this
    }

    override fun setItemVariableId(id: Int): ItemBinding.Builder<StoryCollection> {
        itemVariableId = id
        return this
    }

    // Fixed binding variable id; the argument is ignored
    override fun setPositionVariableId(id: Int): ItemBinding.Builder<StoryCollection> {
        positionVariableId = 194
        return this
    }

    // Fixed binding variable id; the argument is ignored
    override fun setItemCountVariableId(id: Int): ItemBinding.Builder<StoryCollection> {
        itemCountVariableId = 90
        return this
    }

    override fun putExtra(key: Int, value: Any?): ItemBinding.Builder<StoryCollection> {
        // A repeated key keeps only the latest value.
        extras.put(key, value)
        return this
    }

    override fun build(): ItemBinding<StoryCollection> = object : ItemBinding<StoryCollection> {
        override val itemVariableId: Int = this@StoryCollectionBuilder.itemVariableId
        override val positionVariableId: Int = this@StoryCollectionBuilder.positionVariableId
        override val itemCountVariableId: Int = this@StoryCollectionBuilder.itemCountVariableId
        override val diffCallback: DiffUtil.ItemCallback<*>? = this@StoryCollectionBuilder.diffCallback
        // SparseArray.clone copies shallowly, so the new array still shares its stored values with
        // the builder.
        override val extras: SparseArray<Any?> = this@StoryCollectionBuilder.extras.clone()
        private val filter: (StoryCollection) -> Boolean =
            this@StoryCollectionBuilder.itemFilter
        private val listeners: SparseArray<(View, StoryCollection) -> Unit> =
            this@StoryCollectionBuilder.clickListeners.clone()

        override val layoutResId: Int = this@StoryCollectionBuilder.layoutId

        // Each target view gets a new StoryCollectionClickListener bound to this item; a view id
        // missing from the layout makes the !! throw.
        override fun setupClickListeners(view: View, item: Any?) {
            for (i in 0 until listeners.size()) {
                val key = listeners.keyAt(i)
                val listener = listeners.valueAt(i)
                // Key -1 attaches the listener to the item's root view
                val target: View = if (key == -1) view else view.findViewById<View>(key)!!
                target.setOnClickListener(StoryCollectionClickListener(listener, item))
            }
        }

        override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, count: Int) {
            // bindingHandler is looked up on the builder at each call rather than captured at
            // build; a non-StoryCollection item makes the cast throw.
            this@StoryCollectionBuilder.bindingHandler.invoke(binding, item as StoryCollection, position, count)
        }

        // Null and other types fail the is check first, so the filter only ever receives
        // StoryCollection values.
        override fun canHandle(item: Any?): Boolean = item is StoryCollection && filter.invoke(item)

        override val lifecycleOwner: LifecycleOwner? = this@StoryCollectionBuilder.lifecycleOwner

    }
}
