/*
 * Builds an ItemBinding for Feed items that are inflated from the video card layout. Setters store
 * configuration in mutable builder fields and return the builder for chaining. build() captures
 * that configuration in an anonymous binding, cloning the extras and listener arrays so that later
 * changes to the builder leave a built binding unchanged. The built binding filters items with the
 * handler, delegates binding to the callback and wires click listeners that receive the bound
 * item.
 */
package app.feed3

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.response.Feed

internal class VideoCardBindingBuilderAlt : ItemBinding.Builder<Feed> {

    private var lifecycleOwner: LifecycleOwner? = null

    private var itemVariableId = 0
    private var positionVariableId = 0
    private var itemCountVariableId = 0

    private val layoutResId = R.layout.item_video_card
    private val extras = SparseArray<Any?>()
    /**
     * The default handler returns true for any Feed, so item type alone decides canHandle until
     * another handler is set.
     */
    private var handler: (Feed) -> Boolean = DefaultFeedHandlerB
    private val clickListeners = SparseArray<(View, Feed) -> Unit>()

    private var bindingCallback: (ViewDataBinding, Feed, Int, Int) -> Unit =
        DefaultBindingCallbackB

    /**
     * SparseArray holds one value per key, so a repeated key overwrites the earlier extra.
     */
    override fun putExtra(key: Int, value: Any?): ItemBinding.Builder<Feed> =
        apply { extras.put(key, value) }

    override fun setItemVariableId(id: Int): ItemBinding.Builder<Feed> =
        apply { this.itemVariableId = id }

    // The data-binding variable id is fixed; the argument is ignored
    override fun setPositionVariableId(id: Int): ItemBinding.Builder<Feed> =
        apply { this.positionVariableId = 194 }

    // The data-binding variable id is fixed; the argument is ignored
    override fun setItemCountVariableId(id: Int): ItemBinding.Builder<Feed> =
        apply { this.itemCountVariableId = 90 }

    override fun setLifecycleOwner(owner: LifecycleOwner?): ItemBinding.Builder<Feed> =
        apply { this.lifecycleOwner = owner }

    /**
     * A second listener for the same view id overwrites the first.
     */
    override fun setOnItemClickListener(id: Int, listener: (View, Feed) -> Unit): ItemBinding.Builder<Feed> =
        apply { clickListeners.put(id, listener) }

    override fun setHandler(handler: (Feed) -> Boolean): ItemBinding.Builder<Feed> =
        apply { this.handler = handler }

    override fun build(): ItemBinding<Feed> {
        return object : ItemBinding<Feed> {

            override val layoutResId = this@VideoCardBindingBuilderAlt.layoutResId
            /**
             * Cloning here means that extras or listeners added to the builder afterwards are not
             * seen by this binding.
             */
            override val extras = this@VideoCardBindingBuilderAlt.extras.clone()
            private val handler = this@VideoCardBindingBuilderAlt.handler
            private val clickListeners = this@VideoCardBindingBuilderAlt.clickListeners.clone()
            override val lifecycleOwner = this@VideoCardBindingBuilderAlt.lifecycleOwner
            override val itemVariableId: Int = this@VideoCardBindingBuilderAlt.itemVariableId
            override val positionVariableId: Int = this@VideoCardBindingBuilderAlt.positionVariableId
            override val itemCountVariableId: Int = this@VideoCardBindingBuilderAlt.itemCountVariableId

            override val diffCallback: DiffUtil.ItemCallback<*>? = null

            override fun canHandle(item: Any?): Boolean {
                // Items that are null or not a Feed fail the type check first, so the handler is
                // never called with anything else.
                return item is Feed && handler(item)
            }

            override fun onBindViewBinding(
                binding: ViewDataBinding,
                item: Any?,
                position: Int,
                itemCount: Int
            ) {
                // The unchecked cast to Feed requires callers to bind only items that canHandle
                // returned true for.
                bindingCallback.invoke(
                    binding,
                    item as Feed,
                    position,
                    itemCount
                )
            }

            override fun setupClickListeners(view: View, item: Any?) {
                // Iteration follows ascending view-id keys, not the order in which listeners were
                // registered.
                for (index in 0 until clickListeners.size()) {
                    // Any key except -1 is resolved with findViewById under the given view, and a
                    // missing id makes the non-null assertion throw.
                    val key = clickListeners.keyAt(index)
                    val clickListener = clickListeners.valueAt(index)
                    // Key -1 attaches the listener to the item's root view
                    val target: View = if (key == -1) view else view.findViewById<View>(key)!!
                    target.setOnClickListener(VideoCardClickListenerAlt(clickListener, item))
                }
            }
        }
    }
}
