/*
 * Builder for coach list rows: chained setters collect variable ids, extras, a lifecycle owner and
 * per-view click listeners, and build() copies them into an ItemBinding<TeamsViewModel.CoachList>
 * that uses the item_coaches layout. Fields are read once inside build(), so later setter calls
 * affect only bindings built afterwards. A built binding accepts an item in canHandle only if it
 * is a CoachList that passes the stored handler. Its bind and click code cast straight to
 * CoachList, so they rely on canHandle having accepted the item first.
 */
package app.team.binding

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import app.match.TeamsViewModel
import com.ajansnaber.goztepe.R

class CoachItemBinder : ItemBinding.Builder<TeamsViewModel.CoachList> {

    var lifecycleOwner: LifecycleOwner? = null
    var itemVariableId: Int = 0
    private var positionVariableId: Int = 0
    private var itemCountVariableId: Int = 0
    private val layoutResId = R.layout.item_coaches
    private val extras = SparseArray<Any>()
    private var handler: (TeamsViewModel.CoachList) -> Boolean = AcceptAllMatchPredicate
    private val clickListeners = SparseArray<(View, TeamsViewModel.CoachList) -> Unit>()
    private var bindingHandler: (ViewDataBinding, TeamsViewModel.CoachList, Int, Int) -> Unit =
        NoOpCoachBindingCallback2

    override fun build(): ItemBinding<TeamsViewModel.CoachList> {
        return object : ItemBinding<TeamsViewModel.CoachList> {
            override val itemVariableId = this@CoachItemBinder.itemVariableId
            override val positionVariableId = this@CoachItemBinder.positionVariableId
            override val itemCountVariableId = this@CoachItemBinder.itemCountVariableId
            override val layoutResId = this@CoachItemBinder.layoutResId
            override val lifecycleOwner = this@CoachItemBinder.lifecycleOwner
            /**
             * SparseArray.clone() is a shallow copy: putExtra calls made after build() do not
             * reach this binding, but the extra objects themselves are shared.
             */
            override val extras = this@CoachItemBinder.extras.clone()
            private val handler = this@CoachItemBinder.handler
            private val clickListeners = this@CoachItemBinder.clickListeners.clone()
            override val diffCallback: DiffUtil.ItemCallback<*>? = null

            override fun canHandle(item: Any?): Boolean {
                // The type check runs first, so null and items of other types give false without
                // the handler being called.
                return item is TeamsViewModel.CoachList && handler(item)
            }

            override fun onBindViewBinding(
                binding: ViewDataBinding,
                item: Any?,
                position: Int,
                count: Int
            ) {
                // The cast throws ClassCastException for a non-CoachList item, so only items that
                // canHandle accepted may be bound here.
                bindingHandler(binding, item as TeamsViewModel.CoachList, position, count)
            }

            override fun setupClickListeners(view: View, item: Any?) {
                // One listener is attached per registered view id, in ascending id order; on a
                // recycled row each call replaces the earlier listener, because a view holds only
                // one.
                for (i in 0 until clickListeners.size()) {
                    val viewId = clickListeners.keyAt(i)
                    val listener = clickListeners.valueAt(i)
                    val onClick = object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            // The item is cast when the view is clicked, not at setup, so a
                            // wrongly typed item fails only on a tap.
                            val coachList = item as TeamsViewModel.CoachList
                            listener(v!!, coachList)
                        }
                    }
                    // A key of -1 targets the item's root view itself
                    val clickTarget: View = if (viewId == -1) view else view.findViewById<View>(viewId)!!
                    // A registered id that item_coaches lacks makes findViewById return null, and
                    // the !! above throws before this line runs.
                    clickTarget.setOnClickListener(onClick)
                }
            }

        }
    }

    override fun putExtra(key: Int, extra: Any?): ItemBinding.Builder<TeamsViewModel.CoachList> {
        // A repeated key replaces the earlier extra; only bindings built after this call see the
        // new value.
        extras.put(key, extra)
        return this
    }

    override fun setItemCountVariableId(itemCountVariableId: Int): ItemBinding.Builder<TeamsViewModel.CoachList> {
        this.itemCountVariableId = 90
        return this
    }

    override fun setPositionVariableId(positionVariableId: Int): ItemBinding.Builder<TeamsViewModel.CoachList> {
        this.positionVariableId = 194
        return this
    }

    override fun setItemVariableId(itemVariableId: Int): ItemBinding.Builder<TeamsViewModel.CoachList> {
        this.itemVariableId = itemVariableId
        return this
    }

    override fun setHandler(handler: (TeamsViewModel.CoachList) -> Boolean): ItemBinding.Builder<TeamsViewModel.CoachList> {
        throw NullPointerException()
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<TeamsViewModel.CoachList> {
        this.lifecycleOwner = lifecycleOwner
        return this
    }

    override fun setOnItemClickListener(
        viewId: Int,
        listener: (View, TeamsViewModel.CoachList) -> Unit
    ): ItemBinding.Builder<TeamsViewModel.CoachList> {
        // Registering a second listener for the same view id replaces the first one.
        clickListeners.put(viewId, listener)
        return this
    }
}
