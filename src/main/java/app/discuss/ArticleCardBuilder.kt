/*
 * Collects per-item settings for article cards and turns them into an ItemBinding for Feed items
 * through build(). Setters change the builder and return it, so calls chain. build() then copies
 * the current ids, layout, owner, filter and the two SparseArrays into a fresh binding object.
 * That binding accepts an item only when it is a Feed and the filter agrees. It binds the item
 * through the builder's bind hook and wires click listeners per view id.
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

class ArticleCardBuilder : ItemBinding.Builder<Feed> {
    @JvmField val layoutResId: Int = R.layout.item_article
    /**
     * Values passed through putExtra, keyed by integer; cloned at build() so later puts don't
     * reach bindings already built.
     */
    @JvmField val extras: SparseArray<Any?> = SparseArray()
    @JvmField var lifecycleOwner: LifecycleOwner? = null
    @JvmField var itemVariableId: Int = 0
    @JvmField var positionVariableId: Int = 0
    @JvmField var itemCountVariableId: Int = 0
    /**
     * Filter checked by canHandle after the Feed type check; setHandler replaces it.
     */
    @JvmField var handler: (Feed) -> Boolean = AlwaysTrueFilter2
    @JvmField var bindingHandler: (ViewDataBinding, Feed, Int, Int) -> Unit = NoOpBindingCallback2
    /**
     * Click callbacks keyed by view id; the key -1 targets the item's root view instead of a
     * child.
     */
    @JvmField val clickListeners: SparseArray<(View, Feed) -> Unit> = SparseArray()

    override fun build(): ItemBinding<Feed> {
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
            /**
             * Null here, so this binding supplies no diff callback of its own.
             */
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
                // Read from the builder at bind time, not snapshotted in build(), so a later
                // change to bindingHandler affects bindings already built.
                val onBind = this@ArticleCardBuilder.bindingHandler
                // The cast throws ClassCastException for a non-Feed item; canHandle rejects such
                // items.
                onBind(binding, item as Feed, position, itemCount)
            }


            override fun setupClickListeners(view: View, item: Any?) {
                // With no listeners the range is 0..-1 and the loop does nothing.
                for (position in 0..clickListeners.size() - 1) {
                    val id = clickListeners.keyAt(position)
                    val completeListener = clickListeners.valueAt(position).let{it ->
                        { v:View ->
                            it.invoke(v, item as Feed)}}
                    if (id == -1) {
                        view.setOnClickListener{completeListener.invoke(it)}
                    } else {
                        // The view with this id must exist inside the item view, or the !! throws.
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
        this.itemCountVariableId = bindingVariableId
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
        this.positionVariableId = bindingVariableId
        return this
    }
}
