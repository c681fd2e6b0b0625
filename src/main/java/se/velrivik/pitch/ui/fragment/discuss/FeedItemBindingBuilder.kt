/*
 * Collects the settings for binding Feed items to the item_article layout through chainable
 * setters that each return the builder. build snapshots the variable ids, handler, lifecycle owner
 * and shallow clones of the extras and click listeners into a fixed ItemBinding, so later setter
 * calls do not change a binding already built. mOnBind, in contrast, is read from the builder on
 * every bind.
 */
package se.velrivik.pitch.ui.fragment.discuss

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.response.Feed

class FeedItemBindingBuilder : ItemBinding.Builder<Feed> {
    var mLifecycleOwner: LifecycleOwner? = null
    var mItemVariableId = 0
    var mPositionVariableId = 0
    var mItemCountVariableId = 0
    val mLayoutResId = R.layout.item_article
    val mExtras = SparseArray<Any?>()
    /**
     * Default accepts every Feed until setHandler replaces it.
     */
    var mHandler: (Feed) -> Boolean = { true }
    val mClickListeners = SparseArray<(View, Feed) -> Unit>()
    var mOnBind: (ViewDataBinding, Feed, Int, Int) -> Unit = { _, _, _, _ -> }

    override fun build(): ItemBinding<Feed> = object : ItemBinding<Feed> {
        // A shallow clone: later put calls on the builder do not reach this binding, but the
        // listener objects themselves are shared.
        private val clickListeners: SparseArray<(View, Feed) -> Unit> = mClickListeners.clone()
        override val itemVariableId = mItemVariableId
        override val positionVariableId = mPositionVariableId
        override val itemCountVariableId = mItemCountVariableId
        override val layoutResId = mLayoutResId
        override val lifecycleOwner: LifecycleOwner? = mLifecycleOwner
        override val extras: SparseArray<Any?> = mExtras.clone()
        private val handler: (Feed) -> Boolean = mHandler
        override val diffCallback: DiffUtil.ItemCallback<*>? = null

        // False for anything that is not a Feed and for Feeds the handler rejects, such as TOPIC
        // items when set up as in DiscussFragment.
        override fun canHandle(item: Any?): Boolean = item is Feed && handler(item)

        override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) {
            // Reads the builder's current mOnBind on each call, so reassigning it after build
            // changes already built bindings; by default binding does nothing extra.
            mOnBind(binding, item as Feed, position, itemCount)
        }

        override fun setupClickListeners(view: View, item: Any?) {
            for (index in 0 until clickListeners.size()) {
                val key = clickListeners.keyAt(index)
                val listener = clickListeners.valueAt(index)
                // Key -1 binds the listener to the item's root view
                val target: View = if (key == -1) view else view.findViewById(key)!!
                // The item is cast to Feed when the click happens, not when the listener is set.
                target.setOnClickListener { clicked -> listener(clicked, item as Feed) }
            }
        }
    }

    override fun putExtra(id: Int, value: Any?): ItemBinding.Builder<Feed> = apply {
        mExtras.put(id, value)
    }

    override fun setHandler(handler: (Feed) -> Boolean): ItemBinding.Builder<Feed> = apply {
        mHandler = handler
    }

    override fun setItemCountVariableId(id: Int): ItemBinding.Builder<Feed> = apply {
        mItemCountVariableId = id
    }

    override fun setItemVariableId(id: Int): ItemBinding.Builder<Feed> = apply {
        mItemVariableId = id
    }

    override fun setLifecycleOwner(owner: LifecycleOwner?): ItemBinding.Builder<Feed> = apply {
        mLifecycleOwner = owner
    }

    override fun setOnItemClickListener(id: Int, listener: (View, Feed) -> Unit): ItemBinding.Builder<Feed> = apply {
        mClickListeners.put(id, listener)
    }

    override fun setPositionVariableId(id: Int): ItemBinding.Builder<Feed> = apply {
        mPositionVariableId = id
    }
}
