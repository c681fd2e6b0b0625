/*
 * Collects settings for binding Feed items to the article layout through chained setters, each
 * returning the builder, and then build() turns them into an ItemBinding. The built object copies
 * the extras and click-listener maps with clone(), so later puts on the builder do not reach
 * bindings already built. It also copies the ids, the lifecycle owner and the handler at build
 * time. canHandle decides whether a binding takes an item. setupClickListeners attaches each
 * stored listener to the root view or to a child found by id.
 */
package app.feed3

import android.util.SparseArray
import android.view.View
import androidx.core.util.forEach
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.response.Feed

class FeedCardBuilder : ItemBinding.Builder<Feed> {

    private var lifecycleOwner: LifecycleOwner? = null
    private var itemVariableId: Int = 0
    private var positionVariableId: Int = 0
    private var itemCountVariableId: Int = 0
    /**
     * The layout is fixed here and has no setter, so every binding from this builder inflates the
     * same article layout.
     */
    private val layoutResId: Int = R.layout.item_article
    private val extras: SparseArray<Any> = SparseArray()
    /**
     * By default every Feed is accepted; any non-Feed item is still rejected by canHandle.
     */
    private var handler: (Feed) -> Boolean = { true }
    /**
     * Keys are view ids inside the item layout; the key -1 stands for the item's root view.
     */
    private val clickListeners: SparseArray<(View, Feed) -> Unit> = SparseArray()
    private var bindingHandler: (ViewDataBinding, Feed, Int, Int) -> Unit = { _, _, _, _ -> }

    override fun build(): ItemBinding<Feed> = object :
        ItemBinding<Feed> {

        // A shallow copy: the map is separate, but the listener lambdas themselves are shared with
        // the builder.
        private val clickListeners: SparseArray<(View, Feed) -> Unit> =
            this@FeedCardBuilder.clickListeners.clone()
        override val itemVariableId: Int = this@FeedCardBuilder.itemVariableId
        override val positionVariableId: Int = this@FeedCardBuilder.positionVariableId
        override val itemCountVariableId: Int = this@FeedCardBuilder.itemCountVariableId
        override val layoutResId: Int = this@FeedCardBuilder.layoutResId
        override val lifecycleOwner: LifecycleOwner? = this@FeedCardBuilder.lifecycleOwner
        override val extras: SparseArray<Any> = this@FeedCardBuilder.extras.clone()
        override val diffCallback: DiffUtil.ItemCallback<*>? = null

        private val handler: (Feed) -> Boolean = this@FeedCardBuilder.handler

        // Items that are not Feed, including null, return false before the handler is called, so
        // the handler only ever sees Feed values.
        override fun canHandle(item: Any?): Boolean {
            if (item !is Feed) return false
            return handler(item)
        }

        override fun onBindViewBinding(
            binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int
        ) {
            // The cast throws for null or for a non-Feed item, so this should only be called for
            // items that canHandle accepted.
            bindingHandler(binding, item as Feed, position, itemCount)
        }

        override fun setupClickListeners(view: View, item: Any?) {
            // For any key other than -1, the id must resolve under the given view, or the non-null
            // assertion throws.
            clickListeners.forEach { index, listener ->
                // A key of -1 targets the item's root view
                val v: View = when (index) {
                    -1 -> view
                    else -> view.findViewById<View>(index)!!
                }

                // This replaces any click listener already set on that view. The item captured
                // here is the one passed at setup time.
                v.setOnClickListener {
                    listener(it, item as Feed)
                }
            }
        }

    }

    override fun putExtra(key: Int, value: Any?): ItemBinding.Builder<Feed> {
        // Putting an existing key overwrites its earlier value. Only builds made after this call
        // see the change.
        extras.put(key, value)
        return this
    }

    override fun setHandler(handler: (Feed) -> Boolean): ItemBinding.Builder<Feed> {
        this.handler = handler
        return this
    }

    override fun setItemCountVariableId(id: Int): ItemBinding.Builder<Feed> {
        this.itemCountVariableId = id
        return this
    }

    override fun setItemVariableId(id: Int): ItemBinding.Builder<Feed> {
        this.itemVariableId = id
        return this
    }

    override fun setLifecycleOwner(owner: LifecycleOwner?): ItemBinding.Builder<Feed> {
        this.lifecycleOwner = owner
        return this
    }

    override fun setOnItemClickListener(
        id: Int,
        clickListener: (View, Feed) -> Unit
    ): ItemBinding.Builder<Feed> {
        // Registering the same id twice keeps only the last listener.
        clickListeners.put(id, clickListener)
        return this
    }

    override fun setPositionVariableId(id: Int): ItemBinding.Builder<Feed> {
        this.positionVariableId = id
        return this
    }

}
