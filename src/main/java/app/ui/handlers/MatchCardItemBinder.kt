/*
 * Builds ItemBinding instances that display MatchEvent2.Card items with the red card preview
 * layout. Each setter records one setting and returns the builder for chaining. build() takes a
 * snapshot of the settings and clones the extras and listener maps, so changes made afterwards
 * apply only to bindings built later. The resulting binding claims an item only when it is a
 * MatchEvent2.Card accepted by the filter, delegates binding to the builder's bind action, and
 * wires the registered click listeners onto the inflated view.
 */
package app.ui.handlers

import android.util.SparseArray
import android.view.View
import androidx.core.util.forEach
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import app.events.MatchEvent2
import com.ajansnaber.goztepe.R

class MatchCardItemBinder : ItemBinding.Builder<MatchEvent2.Card> {

    private var itemVariableId = 0

    private var positionVariableId = 0

    private var itemCountVariableId = 0

    private val layoutResId = R.layout.item_match_preview_red_card

    private val extras: SparseArray<Any> = SparseArray()

    private val clickListeners: SparseArray<(View, MatchEvent2.Card) -> Unit> = SparseArray()

    var lifecycleOwner: LifecycleOwner? = null

    /**
     * The default filter accepts every card; setHandler swaps it, and build() captures whichever
     * filter is current.
     */
    private var canHandleFilter: (MatchEvent2.Card) -> Boolean = { true }

    private var bindAction: (ViewDataBinding, MatchEvent2.Card, Int, Int) -> Unit = { _, _, _, _ -> }

    override fun build(): ItemBinding<MatchEvent2.Card> = object : ItemBinding<MatchEvent2.Card> {

        private val clickListeners = this@MatchCardItemBinder.clickListeners.clone()

        override val itemVariableId: Int = this@MatchCardItemBinder.itemVariableId

        override val positionVariableId: Int = this@MatchCardItemBinder.positionVariableId

        override val itemCountVariableId: Int = this@MatchCardItemBinder.itemCountVariableId

        override val layoutResId: Int = this@MatchCardItemBinder.layoutResId

        override val lifecycleOwner: LifecycleOwner? = this@MatchCardItemBinder.lifecycleOwner

        // Cloned so that extras put after build() are not seen by this binding; the stored values
        // themselves are shared, not copied.
        override val extras: SparseArray<Any> = this@MatchCardItemBinder.extras.clone()

        private val canHandleFilter: (MatchEvent2.Card) -> Boolean = this@MatchCardItemBinder.canHandleFilter

        override val diffCallback: DiffUtil.ItemCallback<*>? = null

        // A null item or any type other than a card yields false before the filter is consulted.
        override fun canHandle(item: Any?) = item is MatchEvent2.Card && canHandleFilter(item)

        override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) {
            // The bind action is looked up on the builder on each call rather than captured at
            // build(); the cast fails for anything other than a card.
            this@MatchCardItemBinder.bindAction(binding, item as MatchEvent2.Card, position, itemCount)
        }

        override fun setupClickListeners(view: View, item: Any?) {
            // For example, a listener stored under View.NO_ID lands on the root view, and one
            // under a child id lands on that child; a child id missing from the layout throws.
            clickListeners.forEach { viewId, listener ->
                val v: View = if (viewId == View.NO_ID) view else view.findViewById<View>(viewId)!!
                // The item is cast to a card only when the click happens, and the clicked view is
                // passed to the listener.
                v.setOnClickListener { listener(it, item as MatchEvent2.Card) }
            }
        }
    }

    override fun putExtra(key: Int, value: Any?): MatchCardItemBinder = apply {
        this.extras.put(key, value)
    }

    override fun setHandler(handler: (MatchEvent2.Card) -> Boolean): MatchCardItemBinder = apply {
        this.canHandleFilter = handler
    }

    // The given id is ignored; a fixed binding variable id is used.
    override fun setItemCountVariableId(variableId: Int): MatchCardItemBinder = apply {
        this.itemCountVariableId = 90
    }

    override fun setItemVariableId(variableId: Int): MatchCardItemBinder = apply {
        this.itemVariableId = variableId
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): MatchCardItemBinder = apply {
            this.lifecycleOwner = lifecycleOwner
        }

    override fun setOnItemClickListener(viewId: Int, listener: (View, MatchEvent2.Card) -> Unit): MatchCardItemBinder = apply {
        this.clickListeners.put(viewId, listener)
    }

    // The given id is ignored; a fixed binding variable id is used.
    override fun setPositionVariableId(variableId: Int): MatchCardItemBinder = apply {
        this.positionVariableId = 194
    }
}
