/*
 * Collects settings for pinned match rows (variable ids, extras, click listeners, lifecycle owner
 * and a type filter), and build() turns them into an ItemBinding that renders item_pinned_match.
 * The setters write the public fields and return the builder so calls can be chained. build()
 * clones the extras and click listener arrays and snapshots the ids, the owner and the filter, so
 * later changes to those builder fields don't reach a binding that has already been built. The
 * binding accepts only Match items that pass the filter, and attaches the stored click listeners
 * when a row's views are set up.
 */
package se.velrivik.pitch.ui.fragment

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.team.Match

/**
 * Builder of the [ItemBinding] used for pinned match items.
 */
class PinnedMatchBuilder : ItemBinding.Builder<Match> {

    @JvmField
    var lifecycleOwner: LifecycleOwner? = null

    @JvmField
    val extras = SparseArray<Any>()

    /**
     * By default, every Match is accepted.
     */
    @JvmField
    var canHandleFilter: (Match) -> Boolean = { true }

    @JvmField
    var itemVariableId = 0

    @JvmField
    var positionVariableId = 0

    @JvmField
    var itemCountVariableId = 0

    @JvmField
    val clickListeners = SparseArray<(View, Match) -> Unit>()

    /**
     * Read from the builder each time a row binds and never copied in build(), so whatever value
     * the builder holds at bind time is the one that runs.
     */
    @JvmField
    var bindingHandler: (ViewDataBinding, Match, Int, Int) -> Unit = { _, _, _, _ -> }

    private val layoutResId = R.layout.item_pinned_match

    override fun build(): ItemBinding<Match> {
        return object : ItemBinding<Match> {

            private val clickListeners: SparseArray<(View, Match) -> Unit>

            override val itemVariableId: Int

            override val positionVariableId: Int

            override val itemCountVariableId: Int

            override val layoutResId = this@PinnedMatchBuilder.layoutResId

            override val lifecycleOwner: LifecycleOwner?

            override val extras: SparseArray<Any>

            private val canHandleFilter: (Match) -> Boolean

            /**
             * There is no diff callback, so this binding supplies no item comparison of its own.
             */
            override val diffCallback: DiffUtil.ItemCallback<*>? = null

            init {
                // Cloned so that listeners added to the builder after build() don't affect this
                // binding.
                clickListeners = this@PinnedMatchBuilder.clickListeners.clone()

                itemVariableId = this@PinnedMatchBuilder.itemVariableId

                positionVariableId = this@PinnedMatchBuilder.positionVariableId

                itemCountVariableId = this@PinnedMatchBuilder.itemCountVariableId

                lifecycleOwner = this@PinnedMatchBuilder.lifecycleOwner
                extras = this@PinnedMatchBuilder.extras.clone()

                canHandleFilter = this@PinnedMatchBuilder.canHandleFilter
            }

            override fun canHandle(obj: Any?): Boolean {
                // Non-Match objects, including null, are rejected before the filter runs.
                return obj is Match && canHandleFilter.invoke(obj)
            }

            override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) {
                bindingHandler.invoke(binding, item as Match, position, itemCount)
            }

            override fun setupClickListeners(view: View, item: Any?) {
                val size = clickListeners.size()
                for (i in 0 until size) {
                    val viewId = clickListeners.keyAt(i)
                    val listener = clickListeners.valueAt(i)
                    // -1 means the click listener goes on the item's root view
                    val targetView: View = if (viewId == -1) view else view.findViewById<View>(viewId)!!

                    // setOnClickListener replaces the previous listener, so running this again for
                    // a recycled view binds the listeners to the new item.
                    targetView.setOnClickListener {
                        listener.invoke(it, item as Match)
                    }
                }
            }
        }
    }

    override fun putExtra(variableId: Int, data: Any?): ItemBinding.Builder<Match> {
        // A later put for the same variable id replaces the earlier value.
        extras.put(variableId, data)
        return this
    }

    override fun setHandler(handler: (Match) -> Boolean): ItemBinding.Builder<Match> {
        throw NullPointerException()
    }

    override fun setItemCountVariableId(variableId: Int): ItemBinding.Builder<Match> {
        itemCountVariableId = variableId
        return this
    }

    override fun setItemVariableId(variableId: Int): ItemBinding.Builder<Match> {
        itemVariableId = variableId
        return this
    }

    override fun setLifecycleOwner(owner: LifecycleOwner?): ItemBinding.Builder<Match> {
        lifecycleOwner = owner
        return this
    }

    override fun setOnItemClickListener(viewId: Int, listener: (View, Match) -> Unit): ItemBinding.Builder<Match> {
        // Registering a second listener for the same view id replaces the first one.
        clickListeners.put(viewId, listener)
        return this
    }

    override fun setPositionVariableId(variableId: Int): ItemBinding.Builder<Match> {
        positionVariableId = variableId
        return this
    }

}
