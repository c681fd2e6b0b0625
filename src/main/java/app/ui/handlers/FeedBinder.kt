/*
 * Builds ItemBinding instances that show Feed items with the item_video_card layout. Setters
 * configure the builder and return it for chaining. build() copies the settings into a new
 * binding, cloning the extras and click-listener maps so later builder edits do not change
 * bindings already built. The binding accepts only Feed items that pass the predicate set through
 * setHandler. It delegates binding to the builder's bindingHandler and attaches a click listener
 * for every registered view id.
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

class FeedBinder : ItemBinding.Builder<Feed> {

    private var lifecycleOwner: LifecycleOwner? = null
    private var itemVariableId: Int = 0
    private var positionVariableId: Int = 0
    private var itemCountVariableId: Int = 0
    private val layoutResId: Int = R.layout.item_video_card
    private val extras = SparseArray<Any?>()
    private var handler: (Feed) -> Boolean = AcceptAllFilter
    private val clickListeners = SparseArray<(View, Feed) -> Unit>()
    private var bindingHandler: (ViewDataBinding, Feed, Int, Int) -> Unit = BindingNoOpHandler

    override fun build(): ItemBinding<Feed> = object : ItemBinding<Feed> {
        private val clickListeners = this@FeedBinder.clickListeners.clone()
        // The predicate is captured at build time; calling setHandler later affects only bindings
        // built afterwards.
        private val handler: (Feed) -> Boolean = this@FeedBinder.handler
        override val extras: SparseArray<Any?> = this@FeedBinder.extras.clone()
        override val itemVariableId: Int = this@FeedBinder.itemVariableId
        override val positionVariableId: Int = this@FeedBinder.positionVariableId
        override val itemCountVariableId: Int = this@FeedBinder.itemCountVariableId
        override val layoutResId: Int = this@FeedBinder.layoutResId
        override val lifecycleOwner: LifecycleOwner? = this@FeedBinder.lifecycleOwner

        override fun canHandle(item: Any?) = item is Feed && handler(item)

        // The unchecked cast relies on canHandle having accepted the item before binding.
        override fun onBindViewBinding(viewBinding: ViewDataBinding, item: Any?, position: Int, count: Int) = bindingHandler(viewBinding, item as Feed, position, count)

        override fun setupClickListeners(itemView: View, item: Any?) {
            for (index in 0 until clickListeners.size()) {
                val viewId = clickListeners.keyAt(index)
                // A key of -1 means the item's root view; other keys are looked up in the item
                // layout and must exist there, since a null result fails the assertion below.
                val view = if (viewId != -1) itemView.findViewById<View>(viewId) else itemView
                // Each listener receives the item passed here, so a click reports the item the
                // view showed when the listeners were set up.
                view!!.setOnClickListener(FeedBinder.FeedClickListener(clickListeners.valueAt(index), item))
            }
        }

        override val diffCallback: DiffUtil.ItemCallback<*>? = null
    }

    override fun putExtra(key: Int, value: Any?) = apply { extras.put(key, value) }

    override fun setHandler(handler: (Feed) -> Boolean) = apply { this.handler = handler }

    // The variable id is fixed; the argument is not used.
    override fun setItemCountVariableId(itemCountVariableId: Int) = apply { this.itemCountVariableId = 90 }

    override fun setItemVariableId(itemVariableId: Int) = apply { this.itemVariableId = itemVariableId }

    override fun setLifecycleOwner(owner: LifecycleOwner?) = apply { this.lifecycleOwner = owner }

    /**
     * SparseArray.put replaces any listener previously registered for the same view id.
     */
    override fun setOnItemClickListener(buttonId: Int, listener: (View, Feed) -> Unit) = apply { this.clickListeners.put(buttonId, listener) }

    // The variable id is fixed; the argument is not used.
    override fun setPositionVariableId(positionVariableId: Int) = apply { this.positionVariableId = 194 }

    private class FeedClickListener(private val listener: (View, Feed) -> Unit, private val item: Any?) : View.OnClickListener {
        override fun onClick(view: View?) = listener(view!!, item as Feed)
    }
}
