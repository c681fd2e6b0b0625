/*
 * Collects settings for showing Feed items in the video card layout and turns them into an
 * ItemBinding through build(). Each setter returns the builder itself, so calls can be chained.
 * build() copies the current values, so setter calls made afterwards leave bindings already built
 * unchanged. The built binding accepts only Feed items that pass the filter, hands binding to the
 * builder's bind action, and attaches click listeners to the item view or to its children by view
 * id.
 */
package app.ui.handlers

import android.util.SparseArray
import android.view.View
import androidx.core.util.forEach
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.response.Feed

class FeedItemBinder : ItemBinding.Builder<Feed> {

    private var itemVariableId = 0

    private var positionVariableId = 0

    private var itemCountVariableId = 0

    private val layoutResId = R.layout.item_video_card

    private val extras: SparseArray<Any> = SparseArray()

    private val clickListeners: SparseArray<(View, Feed) -> Unit> = SparseArray()

    var lifecycleOwner: LifecycleOwner? = null

    /**
     * Applied after the type check in canHandle; it accepts every Feed unless setHandler replaces
     * it.
     */
    private var canHandleFilter: (Feed) -> Boolean = { true }

    private var bindAction: (ViewDataBinding, Feed, Int, Int) -> Unit = { _, _, _, _ -> }

    override fun build(): ItemBinding<Feed> = object : ItemBinding<Feed> {

        // A copy of the listener map, so listeners added to the builder after build() do not reach
        // this binding.
        private val clickListeners = this@FeedItemBinder.clickListeners.clone()

        override val itemVariableId: Int = this@FeedItemBinder.itemVariableId

        override val positionVariableId: Int = this@FeedItemBinder.positionVariableId

        override val itemCountVariableId: Int = this@FeedItemBinder.itemCountVariableId

        override val layoutResId: Int = this@FeedItemBinder.layoutResId

        override val lifecycleOwner: LifecycleOwner? = this@FeedItemBinder.lifecycleOwner

        override val extras: SparseArray<Any> = this@FeedItemBinder.extras.clone()

        private val canHandleFilter: (Feed) -> Boolean = this@FeedItemBinder.canHandleFilter

        override val diffCallback: DiffUtil.ItemCallback<*>? = null

        override fun canHandle(item: Any?) = item is Feed && canHandleFilter(item)

        override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) {
            // Reads the builder's bindAction at bind time rather than a copy taken in build(), and
            // throws ClassCastException if the item is not a Feed.
            this@FeedItemBinder.bindAction(binding, item as Feed, position, itemCount)
        }

        override fun setupClickListeners(view: View, item: Any?) {
            // Key View.NO_ID targets the item root view; any other key must match a view inside
            // the layout, or the non-null assertion throws.
            clickListeners.forEach { viewId, listener ->
                val v: View = if (viewId == View.NO_ID) view else view.findViewById<View>(viewId)!!
                v.setOnClickListener { listener(it, item as Feed) }
            }
        }
    }

    /**
     * A repeated key replaces the earlier value; the map is copied into each binding when build()
     * runs.
     */
    override fun putExtra(key: Int, value: Any?): FeedItemBinder = apply {
        this.extras.put(key, value)
    }

    override fun setHandler(handler: (Feed) -> Boolean): FeedItemBinder = apply {
        this.canHandleFilter = handler
    }

    // The given id is ignored; a fixed binding variable id is used.
    override fun setItemCountVariableId(variableId: Int): FeedItemBinder = apply {
        this.itemCountVariableId = 90
    }

    override fun setItemVariableId(variableId: Int): FeedItemBinder = apply {
        this.itemVariableId = variableId
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): FeedItemBinder = apply {
            this.lifecycleOwner = lifecycleOwner
        }

    /**
     * One listener per view id: registering the same id again replaces the earlier listener.
     */
    override fun setOnItemClickListener(viewId: Int, listener: (View, Feed) -> Unit): FeedItemBinder = apply {
        this.clickListeners.put(viewId, listener)
    }

    // The given id is ignored; a fixed binding variable id is used.
    override fun setPositionVariableId(variableId: Int): FeedItemBinder = apply {
        this.positionVariableId = 194
    }
}
