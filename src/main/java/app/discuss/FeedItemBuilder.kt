/*
 * Builds an ItemBinding for Feed items that always inflates the topic card layout. Each setter
 * stores a setting and returns the builder for chaining. build() copies the settings into an
 * anonymous ItemBinding whose canHandle type-checks the value and then applies the predicate. Its
 * bind step forwards to bindingHandler, and its click setup attaches the stored listeners.
 */
package app.discuss

import android.util.SparseArray
import android.view.View
import androidx.core.util.forEach
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.response.Feed

internal class FeedItemBuilder : ItemBinding.Builder<Feed> {
    private var lifecycleOwner: androidx.lifecycle.LifecycleOwner? = null
    private var itemVariableId: Int = 0
    private var positionVariableId: Int = 0
    private var itemCountVariableId: Int = 0
    private val layoutResId: Int = R.layout.item_topic_card_new
    private var extras: SparseArray<Any?> = SparseArray()
    /**
     * Accepts every Feed by default, so canHandle is then a plain type check.
     */
    private var handler: (Feed) -> Boolean = AlwaysTrueFilter
    /**
     * Keyed by view id; the key -1 stands for the row's root view.
     */
    private var clickListeners: SparseArray<Function2<View, Feed, Unit>> = SparseArray()
    /**
     * Read through the builder on every bind instead of being copied in build(), so a later
     * assignment changes bindings that are already built.
     */
    var bindingHandler: Function4<ViewDataBinding, Feed, Int, Int, Unit> = EmptyBindingCallback

    override fun putExtra(key: Int, o: Any?): ItemBinding.Builder<Feed> {
        this.extras.put(key, o)
        return this
    }

    override fun setHandler(shouldHandle: (Feed) -> Boolean): ItemBinding.Builder<Feed> {
        this.handler = shouldHandle
        return this
    }

    override fun setItemCountVariableId(variableId: Int): ItemBinding.Builder<Feed> {
        this.itemCountVariableId = 90
        return this
    }

    override fun setItemVariableId(variableId: Int): ItemBinding.Builder<Feed> {
        this.itemVariableId = variableId
        return this
    }

    override fun setLifecycleOwner(lifecycleOwner: androidx.lifecycle.LifecycleOwner?): ItemBinding.Builder<Feed> {
        this.lifecycleOwner = lifecycleOwner
        return this
    }

    override fun setOnItemClickListener(
        viewId: Int,
        listener: Function2<View, Feed, Unit>
    ): ItemBinding.Builder<Feed> {
        this.clickListeners.put(viewId, listener)
        return this
    }

    override fun setPositionVariableId(variableId: Int): ItemBinding.Builder<Feed> {
        this.positionVariableId = 194
        return this
    }

    override fun build(): ItemBinding<Feed> {
        return object : ItemBinding<Feed> {

            /**
             * Copied at build time, so listeners added to the builder afterwards never reach this
             * binding.
             */
            private val clickListeners: SparseArray<Function2<View, Feed, Unit>> =
                this@FeedItemBuilder.clickListeners.clone()

            override val itemVariableId: Int = this@FeedItemBuilder.itemVariableId
            override val positionVariableId: Int = this@FeedItemBuilder.positionVariableId
            override val itemCountVariableId: Int = this@FeedItemBuilder.itemCountVariableId
            override val layoutResId: Int = this@FeedItemBuilder.layoutResId
            override val lifecycleOwner: androidx.lifecycle.LifecycleOwner? =
                this@FeedItemBuilder.lifecycleOwner
            override val extras: SparseArray<Any?> = this@FeedItemBuilder.extras.clone()
            private val handler: (Feed) -> Boolean = this@FeedItemBuilder.handler

            /**
             * The cast throws ClassCastException for a non-Feed item; canHandle is what keeps such
             * items away.
             */
            override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) {
                return bindingHandler(
                    binding,
                    (item) as Feed,
                    position,
                    itemCount
                )
            }

            override fun setupClickListeners(view: View, item: Any?) {
                // Each entry gets its own listener holding this item. For a non-root id that the
                // inflated view lacks, findViewById returns null and the !! throws.
                clickListeners.forEach { id, listener ->
                        (
                            if(id == -1) view else view.findViewById<View>(id)!!
                        ).setOnClickListener(
                            BoundClickListener(
                                listener,
                                item
                            )
                        )
                }
            }

            override fun canHandle(value: Any?): Boolean {
                // The type check comes first, so the predicate only ever sees a Feed.
                return value is Feed && this.handler(
                    (value)
                )
            }

            /**
             * Null means this binding supplies no DiffUtil callback of its own.
             */
            override val diffCallback: DiffUtil.ItemCallback<*>? = null
        }
    }

    class BoundClickListener(
        private val listener: Function2<View, Feed, Unit>,
        private val item: Any?
    ) : View.OnClickListener {
        override fun onClick(it: View) {
            // Casts the stored item back to Feed only when the click happens.
            this.listener(it, item as Feed)
        }
    }
}
