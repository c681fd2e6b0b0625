/*
 * Collects the settings for binding Feed items to the item_article layout and turns them into an
 * ItemBinding when build is called. Setters store into the builder's fields and return the builder
 * for chaining. build copies the current values and clones the extras and click-listener arrays,
 * so later builder changes do not reach a binding that is already built. Unlike the other
 * settings, bindingHandler is read from the builder on every bind. The built binding accepts only
 * Feed items that pass the stored filter and attaches each registered click listener to its view.
 */
package app.ui.handlers

import android.util.SparseArray
import android.view.View
import androidx.annotation.NonNull
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.response.Feed

@SuppressWarnings(
    "unchecked",
    "MemberVisibilityCanBePrivate",
    "MemberVisibilityCanBePrivate",
    "WeakerAccess",
    "unused"
)
@Suppress("UNCHECKED_CAST")
class FeedBindingBuilder : ItemBinding.Builder<Feed> {
    /**
     * Extras are keyed by variable id; putExtra with an id that is already present replaces the
     * earlier value.
     */
    private val extras: SparseArray<Any?>
    /**
     * Click listeners are keyed by view id, and View.NO_ID means the item's root view. Registering
     * the same id again replaces the earlier listener.
     */
    private val clickListeners: SparseArray<(View, Feed) -> Unit>
    private var bindingHandler: (ViewDataBinding, Feed, Int, Int) -> Unit
    /**
     * This filter is applied in canHandle after the Feed type check; setHandler replaces it.
     */
    private var handler: (Feed) -> Boolean

    private var lifecycleOwner : LifecycleOwner? = null

    /**
     * These variable ids stay 0 until their setters are called.
     */
    private var itemVariableId = 0
    private var positionVariableId = 0
    private var itemCountVariableId = 0

    private val layoutResId: Int = R.layout.item_article

    init {
        this.extras = SparseArray()
        this.clickListeners = SparseArray()
        // No setter on this builder replaces this default, so every bind uses it.
        this.bindingHandler = NoOpBindingCallback2 as (ViewDataBinding, Feed, Int, Int) -> Unit
        this.handler = AlwaysTrueFilter3
    }

    @NonNull
    override fun putExtra(id: Int, value: Any?): ItemBinding.Builder<Feed> {
        extras.put(id, value)
        return this
    }

    @NonNull
    override fun setHandler(
        @NonNull handler: (Feed) -> Boolean
    ): ItemBinding.Builder<Feed> {
        this.handler = handler
        return this
    }

    // The passed id is ignored; the item count variable is fixed.
    @NonNull
    override fun setItemCountVariableId(id: Int): ItemBinding.Builder<Feed> {
        itemCountVariableId = 90
        return this
    }

    @NonNull
    override fun setItemVariableId(id: Int): ItemBinding.Builder<Feed> {
        itemVariableId = id
        return this
    }

    @NonNull
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<Feed> {
        this.lifecycleOwner = lifecycleOwner
        return this
    }

    @NonNull
    override fun setOnItemClickListener(
        id: Int,
        @NonNull clickListener: (View, Feed) -> Unit
    ): ItemBinding.Builder<Feed> {
        clickListeners.put(id, clickListener)
        return this
    }

    // The passed id is ignored; the position variable is fixed.
    @NonNull
    override fun setPositionVariableId(id: Int): ItemBinding.Builder<Feed> {
        positionVariableId = 194
        return this
    }

    @NonNull
    override fun build() =
        object : ItemBinding<Feed> {

            override val itemVariableId = this@FeedBindingBuilder.itemVariableId
            override val positionVariableId = this@FeedBindingBuilder.positionVariableId
            override val itemCountVariableId = this@FeedBindingBuilder.itemCountVariableId
            override val layoutResId = this@FeedBindingBuilder.layoutResId
            override val lifecycleOwner = this@FeedBindingBuilder.lifecycleOwner
            override val diffCallback = null
            override val extras = this@FeedBindingBuilder.extras.clone()
            private val handler = this@FeedBindingBuilder.handler
            private val clickListeners = this@FeedBindingBuilder.clickListeners.clone()


            // The type check runs first, so the filter only ever sees Feed instances; null and
            // other types are rejected without calling it.
            override fun canHandle(item: Any?) = (item is Feed && handler(item))


            override fun onBindViewBinding(
                    binding: ViewDataBinding,
                    item: Any?,
                    position: Int,
                    count: Int
            ) {
                // This resolves to the builder's bindingHandler at call time rather than a copy
                // taken at build. A non-Feed item fails the cast with ClassCastException.
                bindingHandler(
                    binding,
                    item as Feed,
                    position,
                    count
                )
            }

            override fun setupClickListeners(view: View, item: Any?) {
                val size = clickListeners.size()
                for (index in 0 until size) {
                    val id = clickListeners.keyAt(index)
                    val listener = clickListeners.valueAt(index)

                    // findViewById returns null when the id is not found under this item view, and
                    // the !! below then throws NullPointerException.
                    val listenerContainer =
                        if (id == View.NO_ID) view else view.findViewById<View>(id)
                    // Each view gets a new FeedClickListener holding this item, so a click reports
                    // the item that was bound when the listeners were set up.
                    listenerContainer!!.setOnClickListener(FeedClickListener(listener, item))
                }
            }
        }
}
