/*
 * Builds the ItemBinding that renders Feed entries with the topic card layout. Settings build up
 * on the builder through chainable setters and putExtra. build() freezes a copy of the ids,
 * layout, lifecycle owner, filter, extras and click listeners into an anonymous binding. That
 * binding claims items that are Feed and pass the filter, and it forwards binding to the builder's
 * current bind hook. It attaches each stored click listener either to the item root or to a child
 * view.
 */
package app.discuss

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.response.Feed

class TopicCardBuilder : ItemBinding.Builder<Feed> {
    @JvmField val layoutResId: Int = R.layout.item_topic_card
    /**
     * Integer-keyed extras from putExtra; the clone in build() keeps bindings isolated from later
     * puts.
     */
    @JvmField val extras: SparseArray<Any?> = SparseArray()
    @JvmField var lifecycleOwner: LifecycleOwner? = null
    @JvmField var itemVariableId: Int = 0
    @JvmField var positionVariableId: Int = 0
    @JvmField var itemCountVariableId: Int = 0
    /**
     * By default every Feed is accepted; DiscussPageFragment narrows it with TopicTypeFilter.
     */
    @JvmField var handler: (Feed) -> Boolean = AlwaysTrueHandler2
    @JvmField var bindingHandler: (ViewDataBinding, Feed, Int, Int) -> Unit = NoOpBindingCallback
    /**
     * Listener per view id, where -1 means the whole item view.
     */
    @JvmField val clickListeners: SparseArray<(View, Feed) -> Unit> = SparseArray()

    override fun build(): ItemBinding<Feed> {
        // Snapshot taken here: after build() returns, further builder calls change neither these
        // listeners nor the extras below.
        val clickListeners = this.clickListeners.clone()
        val itemVariableId = this.itemVariableId
        val positionVariableId = this.positionVariableId
        val itemCountVariableId = this.itemCountVariableId
        val layoutResId = this.layoutResId
        val lifecycleOwner = this.lifecycleOwner
        val extras = this.extras.clone()
        val handler = this.handler
        return object : ItemBinding<Feed> {
            override val itemVariableId: Int = itemVariableId
            override val positionVariableId: Int = positionVariableId
            override val itemCountVariableId: Int = itemCountVariableId
            override val layoutResId: Int = layoutResId
            override val lifecycleOwner: LifecycleOwner? = lifecycleOwner
            override val extras: SparseArray<Any?> = extras
            override val diffCallback: DiffUtil.ItemCallback<*>? = null

            override fun canHandle(item: Any?): Boolean {
                return item is Feed && handler(item)
            }

            override fun onBindViewBinding(
                binding: ViewDataBinding,
                item: Any?,
                position: Int,
                itemCount: Int
            ) {
                // Looked up through the builder on every bind, so replacing bindingHandler after
                // build() still changes what built bindings do.
                val onBind = this@TopicCardBuilder.bindingHandler
                onBind(binding, item as Feed, position, itemCount)
            }


            override fun setupClickListeners(view: View, item: Any?) {
                // An empty SparseArray gives the range 0..-1, so no listener is attached.
                for (position in 0..clickListeners.size() - 1) {
                    val id = clickListeners.keyAt(position)
                    // Wraps the two-argument listener into a View-only callback that passes this
                    // item cast to Feed.
                    val completeListener = clickListeners.valueAt(position).let{it ->
                        { v:View ->
                    it.invoke(v, item as Feed)}}
                    if (id == -1) {
                        view.setOnClickListener{completeListener.invoke(it)}
                    } else {
                        // The child view with this id must be present; if findViewById returns
                        // null, the !! throws.
                        view.findViewById<View>(id)!!.setOnClickListener{completeListener.invoke(it)}
                    }
                }
            }

        }
    }

    override fun putExtra(key: Int, value: Any?): ItemBinding.Builder<Feed> {
        this.extras.put(key, value)
        return this
    }

    override fun setHandler(handler: (Feed) -> Boolean): ItemBinding.Builder<Feed> {
        this.handler = handler
        return this
    }

    override fun setItemCountVariableId(bindingVariableId: Int): ItemBinding.Builder<Feed> {
        this.itemCountVariableId = 90
        return this
    }

    override fun setItemVariableId(bindingVariableId: Int): ItemBinding.Builder<Feed> {
        this.itemVariableId = bindingVariableId
        return this
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<Feed> {
        this.lifecycleOwner = lifecycleOwner
        return this
    }

    override fun setOnItemClickListener(
        viewId: Int,
        onClick: (View, Feed) -> Unit
    ): ItemBinding.Builder<Feed> {
        this.clickListeners.put(viewId, onClick)
        return this
    }

    override fun setPositionVariableId(bindingVariableId: Int): ItemBinding.Builder<Feed> {
        this.positionVariableId = 194
        return this
    }
}
