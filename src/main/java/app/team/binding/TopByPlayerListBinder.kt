/*
 * Collects binding settings for OrderedPlayerList rows drawn with item_squad and turns them into
 * an ItemBinding. Setters change the builder's fields and return the builder for chaining. build()
 * snapshots the current values, cloning the extras and click-listener arrays, so later setter
 * calls don't reach a binding already built. The built binding accepts only OrderedPlayerList
 * items that pass the handler, sends binding to the builder's mOnBind read at call time, and
 * attaches the stored click listeners when setupClickListeners runs.
 */
package app.team.binding

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R
import app.match.TeamsViewModel

class TopByPlayerListBinder : ItemBinding.Builder<TeamsViewModel.OrderedPlayerList> {
    private var mLifecycleOwner: LifecycleOwner? = null
    private var mItemVariableId: Int = 0
    private var mPositionVariableId: Int = 0
    private var mItemCountVariableId: Int = 0
    private val mLayoutResId: Int = R.layout.item_squad
    private val mExtras: SparseArray<Any> = SparseArray()
    private var mHandler: (TeamsViewModel.OrderedPlayerList) -> Boolean = AcceptAllHandler
    /**
     * Keyed by view id, with -1 meaning the row's own view; putting a second listener for the same
     * id replaces the first.
     */
    private val mClickListeners: SparseArray<(View, TeamsViewModel.OrderedPlayerList) -> Unit> = SparseArray()
    /**
     * Starts as BindingNoOpHandler, so binding an item calls a callback that does nothing.
     */
    private var mOnBind: (ViewDataBinding, TeamsViewModel.OrderedPlayerList, Int, Int) -> Unit = BindingNoOpHandler

    override fun build(): ItemBinding<TeamsViewModel.OrderedPlayerList> {
        return object : ItemBinding<TeamsViewModel.OrderedPlayerList> {
            /**
             * Cloned so that listeners added to the builder after build() don't reach this
             * binding.
             */
            private val clickListeners: SparseArray<(View, TeamsViewModel.OrderedPlayerList) -> Unit> =
                mClickListeners.clone()
            override val itemVariableId: Int = mItemVariableId
            override val positionVariableId: Int = mPositionVariableId
            override val itemCountVariableId: Int = mItemCountVariableId
            override val layoutResId: Int = mLayoutResId
            override val lifecycleOwner: LifecycleOwner? = mLifecycleOwner
            /**
             * Snapshot of the extras at build time, for the same reason.
             */
            override val extras: SparseArray<Any> = mExtras.clone()
            private val handler: (TeamsViewModel.OrderedPlayerList) -> Boolean = mHandler
            override val diffCallback: DiffUtil.ItemCallback<*>? = null

            override fun canHandle(item: Any?): Boolean {
                // Both the runtime type check and the handler must pass; a null item fails the
                // type check.
                return item is TeamsViewModel.OrderedPlayerList && handler(item)
            }

            override fun onBindViewBinding(
                binding: ViewDataBinding,
                item: Any?,
                extraBindingVariable: Int,
                position: Int
            ) {
                // The cast holds only for items that passed canHandle; any other item throws
                // ClassCastException here.
                mOnBind(binding, item as TeamsViewModel.OrderedPlayerList, extraBindingVariable, position)
            }

            override fun setupClickListeners(view: View, item: Any?) {
                for (index in 0 until clickListeners.size()) {
                    val key = clickListeners.keyAt(index)
                    val listener = clickListeners.valueAt(index)
                    // A key of -1 stands for the item view itself
                    val target: View = if (key == -1) view else view.findViewById<View>(key)!!
                    // Each call replaces the view's earlier click listener, so calling this again
                    // on rebind points clicks at the new item.
                    target.setOnClickListener { listener(it, item as TeamsViewModel.OrderedPlayerList) }
                }
            }
        }
    }

    override fun putExtra(key: Int, value: Any?): ItemBinding.Builder<TeamsViewModel.OrderedPlayerList> {
        mExtras.put(key, value)
        return this
    }

    override fun setItemCountVariableId(itemCountVariableId: Int): ItemBinding.Builder<TeamsViewModel.OrderedPlayerList> {
        mItemCountVariableId = itemCountVariableId
        return this
    }

    override fun setItemVariableId(itemVariableId: Int): ItemBinding.Builder<TeamsViewModel.OrderedPlayerList> {
        mItemVariableId = itemVariableId
        return this
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<TeamsViewModel.OrderedPlayerList> {
        mLifecycleOwner = lifecycleOwner
        return this
    }

    override fun setOnItemClickListener(
        resId: Int,
        listener: (View, TeamsViewModel.OrderedPlayerList) -> Unit
    ): ItemBinding.Builder<TeamsViewModel.OrderedPlayerList> {
        mClickListeners.put(resId, listener)
        return this
    }

    override fun setPositionVariableId(positionVariableId: Int): ItemBinding.Builder<TeamsViewModel.OrderedPlayerList> {
        mPositionVariableId = positionVariableId
        return this
    }

    override fun setHandler(handler: (TeamsViewModel.OrderedPlayerList) -> Boolean): ItemBinding.Builder<TeamsViewModel.OrderedPlayerList> {
        mHandler = handler
        return this
    }
}
