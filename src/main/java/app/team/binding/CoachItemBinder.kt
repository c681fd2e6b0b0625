package app.team.binding

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import app.match.TeamTabViewModel
import com.ajansnaber.goztepe.R

/**
 * Builds item bindings for coach-list rows using item_coaches. Each build() snapshots the current
 * settings, so later builder calls leave earlier bindings unchanged.
 */
class CoachItemBinder : ItemBinding.Builder<TeamTabViewModel.CoachList> {

    var lifecycleOwner: LifecycleOwner? = null
    var itemVariableId: Int = 0
    private var positionVariableId: Int = 0
    private var itemCountVariableId: Int = 0
    private val layoutResId = R.layout.item_coaches
    private val extras = SparseArray<Any>()
    private var handler: (TeamTabViewModel.CoachList) -> Boolean = AcceptAllMatchPredicate
    private val clickListeners = SparseArray<(View, TeamTabViewModel.CoachList) -> Unit>()
    private var bindingHandler: (ViewDataBinding, TeamTabViewModel.CoachList, Int, Int) -> Unit =
        NoOpCoachBindingCallback2

    override fun build(): ItemBinding<TeamTabViewModel.CoachList> {
        return object : ItemBinding<TeamTabViewModel.CoachList> {
            private val itemVariableId = this@CoachItemBinder.itemVariableId
            private val positionVariableId = this@CoachItemBinder.positionVariableId
            private val itemCountVariableId = this@CoachItemBinder.itemCountVariableId
            private val layoutResId = this@CoachItemBinder.layoutResId
            private val lifecycleOwner = this@CoachItemBinder.lifecycleOwner
            /**
             * The cloned map keeps later putExtra calls out of this binding. The extra objects
             * themselves are still shared.
             */
            private val extras = this@CoachItemBinder.extras.clone()
            private val handler = this@CoachItemBinder.handler
            /**
             * Cloned for the same reason, so listeners registered after build() do not reach this
             * binding.
             */
            private val clickListeners = this@CoachItemBinder.clickListeners.clone()
            /**
             * Never assigned, so getDiffCallback always returns null.
             */
            private val diffCallback: DiffUtil.ItemCallback<*>? = null

            override fun getExtras(): SparseArray<Any> {
                return extras
            }

            override fun getItemCountVariableId(): Int {
                return itemCountVariableId
            }

            override fun getItemVariableId(): Int {
                return itemVariableId
            }

            override fun getPositionVariableId(): Int {
                return positionVariableId
            }

            override fun getLayoutResId(): Int {
                return layoutResId
            }

            override fun getLifecycleOwner(): LifecycleOwner? {
                return lifecycleOwner
            }

            override fun canHandle(item: Any?): Boolean {
                // The type check runs first, so the handler only ever receives a CoachList. Null
                // and other types are rejected.
                return item is TeamTabViewModel.CoachList && handler(item)
            }

            override fun onBindViewBinding(
                binding: ViewDataBinding,
                item: Any?,
                position: Int,
                count: Int
            ) {
                // Assumes canHandle already accepted the item. Any other type throws
                // ClassCastException here.
                bindingHandler(binding, item as TeamTabViewModel.CoachList, position, count)
            }

            override fun setupClickListeners(view: View, item: Any?) {
                // Each registered view ID gets its own listener. Running this again on a reused
                // view replaces the listeners set before.
                for (i in 0 until clickListeners.size()) {
                    val viewId = clickListeners.keyAt(i)
                    val listener = clickListeners.valueAt(i)
                    val onClick = object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            // The item is captured when listeners are set up, so a click reports
                            // the item bound at that time.
                            val coachList = item as TeamTabViewModel.CoachList
                            listener(v!!, coachList)
                        }
                    }
                    // A key of -1 targets the item's root view itself
                    val clickTarget: View = if (viewId == -1) view else view.findViewById(viewId)
                    clickTarget.setOnClickListener(onClick)
                }
            }

            override fun getDiffCallback(): DiffUtil.ItemCallback<*>? {
                return diffCallback
            }
        }
    }

    /**
     * Putting the same key again overwrites the earlier extra. Only bindings built after this call
     * see it.
     */
    override fun putExtra(key: Int, extra: Any?): ItemBinding.Builder<TeamTabViewModel.CoachList> {
        extras.put(key, extra)
        return this
    }

    override fun setItemCountVariableId(itemCountVariableId: Int): ItemBinding.Builder<TeamTabViewModel.CoachList> {
        this.itemCountVariableId = 90
        return this
    }

    override fun setPositionVariableId(positionVariableId: Int): ItemBinding.Builder<TeamTabViewModel.CoachList> {
        this.positionVariableId = 194
        return this
    }

    override fun setItemVariableId(itemVariableId: Int): ItemBinding.Builder<TeamTabViewModel.CoachList> {
        this.itemVariableId = itemVariableId
        return this
    }

    override fun setHandler(handler: ((TeamTabViewModel.CoachList) -> Boolean)?): ItemBinding.Builder<TeamTabViewModel.CoachList> {
        throw NullPointerException()
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<TeamTabViewModel.CoachList> {
        this.lifecycleOwner = lifecycleOwner
        return this
    }

    override fun setOnItemClickListener(
        viewId: Int,
        listener: ((View, TeamTabViewModel.CoachList) -> Unit)?
    ): ItemBinding.Builder<TeamTabViewModel.CoachList> {
        // One listener per view ID. Registering the same ID again replaces the earlier listener.
        clickListeners.put(viewId, listener)
        return this
    }
}
