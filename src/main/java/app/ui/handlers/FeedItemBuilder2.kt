/*
 * Collects settings for list rows showing Feed items and turns them into an ItemBinding with
 * build(). Setters store into builder fields and return the builder so calls can chain. build()
 * copies those fields into an anonymous ItemBinding, cloning the extras and click-listener maps so
 * that setters called afterwards leave that binding unchanged. The binding inflates a fixed layout
 * and accepts an item only when it is a Feed that the handler field returns true for. It attaches
 * click listeners per view id and hands binding work to the bindingAction field.
 */
package app.ui.handlers

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.response.Feed

class FeedItemBuilder2 : ItemBinding.Builder<Feed> {

    private var itemVariableId: Int = 0
    private var positionVariableId: Int = 0
    private var itemCountVariableId: Int = 0
    private val layoutResId: Int = R.layout.item_video_card
    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * Maps binding variable id to value; SparseArray.put replaces any value already stored for the
     * same id.
     */
    private val extras = SparseArray<Any>()
    private var handler: (Feed) -> Boolean = AlwaysTrueOne
    /**
     * Holds one listener per view id, so registering a second listener for the same id replaces
     * the first.
     */
    private val clickListeners = SparseArray<(View, Feed) -> Unit>()
    private var bindingAction: (ViewDataBinding, Feed, Int, Int) -> Unit = NoOpBindingCallbackOne

    override fun setItemVariableId(itemVariableId: Int): ItemBinding.Builder<Feed> {
        this.itemVariableId = itemVariableId
        return this
    }

    // The given id is ignored; a fixed binding variable id is used
    override fun setPositionVariableId(positionVariableId: Int): ItemBinding.Builder<Feed> {
        this.positionVariableId = 194
        return this
    }

    // The given id is ignored; a fixed binding variable id is used
    override fun setItemCountVariableId(itemCountVariableId: Int): ItemBinding.Builder<Feed> {
        this.itemCountVariableId = 90
        return this
    }


    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<Feed> {
        this.lifecycleOwner = lifecycleOwner
        return this
    }

    override fun putExtra(bindingVariableId: Int, value: Any?): ItemBinding.Builder<Feed> {
        extras.put(bindingVariableId, value)
        return this
    }

    override fun setHandler(handler: (Feed) -> Boolean): ItemBinding.Builder<Feed> {
        this.handler = handler
        return this
    }

    override fun setOnItemClickListener(
        viewId: Int,
        listener: (View, Feed) -> Unit
    ): ItemBinding.Builder<Feed> {
        clickListeners.put(viewId, listener)
        return this
    }

    override fun build(): ItemBinding<Feed> {
        return object : ItemBinding<Feed> {

            override val itemVariableId = this@FeedItemBuilder2.itemVariableId
            override val positionVariableId = this@FeedItemBuilder2.positionVariableId
            override val itemCountVariableId = this@FeedItemBuilder2.itemCountVariableId
            override val layoutResId = this@FeedItemBuilder2.layoutResId
            override val lifecycleOwner = this@FeedItemBuilder2.lifecycleOwner
            /**
             * This is a snapshot taken at build time: the clone keeps later putExtra calls on the
             * builder out of this binding, though the stored values themselves are shared.
             */
            override val extras = this@FeedItemBuilder2.extras.clone()
            private val handler = this@FeedItemBuilder2.handler
            override val diffCallback = null
            private val clickListeners =
                this@FeedItemBuilder2.clickListeners.clone() as SparseArray<(View, Feed) -> Unit>

            override fun canHandle(item: Any?): Boolean =
                item is Feed && handler.invoke(item)

            /**
             * Each listener receives the item given to this call, so a recycled row view must go
             * through this again to report its new item. A view id not found in the layout makes
             * the !! throw NullPointerException.
             */
            override fun setupClickListeners(view: View, item: Any?) {
                (0 until clickListeners.size())
                    .map { Pair(clickListeners.keyAt(it), clickListeners.valueAt(it)) }
                    .forEach { (id, clickListener) ->
                        // An id of -1 targets the item's root view
                        (if (id == -1) view else view.findViewById<View>(id))!!.apply {
                            setOnClickListener {
                                clickListener.invoke(it, item as Feed)
                            }
                        }
                    }
            }

            override fun onBindViewBinding(
                binding: ViewDataBinding,
                item: Any?,
                position: Int,
                itemCount: Int
            ) {
                // The cast throws ClassCastException unless item is a Feed, so only items accepted
                // by canHandle belong here.
                bindingAction.invoke(binding, item as Feed, position, itemCount)
            }
        }
    }
}
