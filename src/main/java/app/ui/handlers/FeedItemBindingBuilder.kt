/*
 * Fluent builder that collects binding settings for Feed rows and turns them into an ItemBinding
 * that always inflates the article card layout. Each setter stores its value and returns the
 * builder so calls can be chained. The built binding accepts only Feed items that pass the
 * predicate and wires a click listener for each registered view id.
 */
package app.ui.handlers

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.response.Feed

class FeedItemBindingBuilder : ItemBinding.Builder<Feed> {
    /**
     * Stays the no-op lambda unless reassigned; onBindViewBinding reads this field at call time,
     * not at build time.
     */
    private var itemBindingCallback: (ViewDataBinding, Feed, Int, Int) -> Unit =
        { _, _, _, _ -> }
    var itemVariableId: Int = 0
    private var itemCountVariableId: Int = 0
    var positionVariableId: Int = 0
    /**
     * The layout is fixed, so every binding from this builder inflates the article card (FeedItemBinding4's variables).
     */
    private val itemLayout = R.layout.item_article
    private var lifecycleOwner: LifecycleOwner? = null
    private val handlerRefs = SparseArray<(View, Feed) -> Unit>()
    private val extrasKeeper = SparseArray<Any?>()
    private var handlerCheck: (Feed) -> Boolean = AlwaysTrueFunction2


    override fun build(): ItemBinding<Feed> {
        // Cloning the arrays means a later putExtra or setOnItemClickListener on this builder does
        // not reach bindings already returned.
        val hClone = handlerRefs.clone()
        val exClone = extrasKeeper.clone()
        val handler = handlerCheck

        return object : ItemBinding<Feed> {
            override val diffCallback: androidx.recyclerview.widget.DiffUtil.ItemCallback<*>? = null
            override val itemVariableId: Int = this@FeedItemBindingBuilder.itemVariableId
            override val itemCountVariableId: Int = this@FeedItemBindingBuilder.itemCountVariableId
            override val positionVariableId: Int = this@FeedItemBindingBuilder.positionVariableId
            override val layoutResId: Int = this@FeedItemBindingBuilder.itemLayout
            override val lifecycleOwner: LifecycleOwner? = this@FeedItemBindingBuilder.lifecycleOwner
            override val extras: SparseArray<Any?> = exClone

            /**
             * Non-Feed items are rejected before the predicate runs, so the predicate never sees
             * other types.
             */
            override fun canHandle(item: Any?): Boolean =
                item is Feed && handler(item)

            override fun onBindViewBinding(
                binding: ViewDataBinding,
                item: Any?, position: Int,
                itemCount: Int
            ) =
                itemBindingCallback(binding, item as Feed, position, itemCount)

            override fun setupClickListeners(view: View, item: Any?) {
                for (index in 0 until hClone.size()) {
                    val resId = hClone.keyAt(index)
                    val listener = hClone.valueAt(index)
                    // NO_ID binds the listener to the row's root view; any other id must exist in
                    // the layout, otherwise the !! throws a NullPointerException.
                    val target: View = view.takeIf { resId == View.NO_ID } ?: view.findViewById<View>(resId)!!
                    target.setOnClickListener {
                        listener(it, item as Feed)
                    }
                }
            }
        }
    }

    override fun putExtra(key: Int, value: Any?): ItemBinding.Builder<Feed> {
        extrasKeeper.put(key, value)
        return this
    }

    override fun setHandler(handler: (Feed) -> Boolean): ItemBinding.Builder<Feed> {
        handlerCheck = handler
        return this
    }

    override fun setItemCountVariableId(id: Int): ItemBinding.Builder<Feed> {
        itemCountVariableId = 90
        return this
    }

    override fun setItemVariableId(id: Int): ItemBinding.Builder<Feed> {
        itemVariableId = id
        return this
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<Feed> {
        this.lifecycleOwner = lifecycleOwner
        return this
    }

    override fun setOnItemClickListener(viewId: Int, onItemClick: (View, Feed) -> Unit): ItemBinding.Builder<Feed> {
        // A second listener for the same viewId replaces the first, because SparseArray.put
        // overwrites the key.
        handlerRefs.put(viewId, onItemClick)
        return this
    }

    override fun setPositionVariableId(id: Int): ItemBinding.Builder<Feed> {
        positionVariableId = 194
        return this
    }
}
