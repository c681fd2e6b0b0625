/*
 * Builds an ItemBinding that shows MatchEvent2.Card values with the match cards layout. The
 * setters record ids, click listeners, a lifecycle owner and extras on the builder. build() takes
 * a snapshot of them into an anonymous binding and copies both SparseArrays, so builder calls made
 * afterwards leave an existing binding unchanged. The binding checks a value in canHandle, binds
 * it through the handler in onBindViewBinding and attaches click listeners per view in
 * setupClickListeners; both of those cast the value to Card.
 */
package app.comments

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import app.events.MatchEvent2
import com.ajansnaber.goztepe.R

class CardItemBuilder : ItemBinding.Builder<MatchEvent2.Card> {
    private val clickListeners = SparseArray<(View, MatchEvent2.Card) -> Unit>()
    private var positionVariableId: Int = 0
    private var filter: (MatchEvent2.Card) -> Boolean = CardsAcceptAll
    private var itemCountVariableId: Int = 0
    var itemVariableId: Int = 0
    var lifecycleOwner: LifecycleOwner? = null
    private val extras = SparseArray<Any?>()
    private val layoutResId = R.layout.item_match_cards
    private var bindingHandler: (ViewDataBinding, MatchEvent2.Card, Int, Int) -> Unit = CardsNoOpBindingHandler

    // Uses a fixed binding variable id; the argument is ignored
    override fun setPositionVariableId(variableId: Int) = apply { this.positionVariableId = 194 }
    override fun setItemVariableId(variableId: Int) = apply { this.itemVariableId = variableId }

    // Uses a fixed binding variable id; the argument is ignored
    override fun setItemCountVariableId(variableId: Int) = apply { this.itemCountVariableId = 90 }
    override fun setOnItemClickListener(viewId: Int, listener: (View, MatchEvent2.Card) -> Unit) = apply {
        // A repeated viewId replaces the earlier listener, because a SparseArray keeps one value
        // per key.
        clickListeners.put(viewId, listener)
    }

    override fun setLifecycleOwner(owner: LifecycleOwner?) = apply { this.lifecycleOwner = owner }

    // Not supported by this builder
    override fun setHandler(filter: (MatchEvent2.Card) -> Boolean): ItemBinding.Builder<MatchEvent2.Card> =
        throw NullPointerException()

    /**
     * A repeated key overwrites the earlier value; the binding only sees the copy taken in
     * build().
     */
    override fun putExtra(key: Int, value: Any?) = apply { this.extras.put(key, value) }

    override fun build(): ItemBinding<MatchEvent2.Card> =
        object : ItemBinding<MatchEvent2.Card> {
            private val clickListeners = this@CardItemBuilder.clickListeners.clone()
            private val filter = this@CardItemBuilder.filter
            private val bindingHandler = this@CardItemBuilder.bindingHandler
            // Null or any value that is not a Card returns false before the filter runs.
            override fun canHandle(value: Any?) = value is MatchEvent2.Card && filter(value)

            override val itemVariableId = this@CardItemBuilder.itemVariableId
            override val layoutResId = this@CardItemBuilder.layoutResId
            override val positionVariableId = this@CardItemBuilder.positionVariableId
            override val itemCountVariableId = this@CardItemBuilder.itemCountVariableId
            override val lifecycleOwner = this@CardItemBuilder.lifecycleOwner
            override val extras = this@CardItemBuilder.extras.clone()

            // Expects a value that passed canHandle; any other value makes the cast throw
            // ClassCastException.
            override fun onBindViewBinding(binding: ViewDataBinding, value: Any?, position: Int, itemCount: Int) =
                bindingHandler(binding, value as MatchEvent2.Card, position, itemCount)

            override fun setupClickListeners(view: View, value: Any?) {
                // Each registered id gets a new listener object that holds this value, replacing
                // any click listener the view already had.
                for (i in 0 until clickListeners.size()) {
                    val viewId = clickListeners.keyAt(i)
                    val listener = clickListeners.valueAt(i)
                    // -1 targets the item's root view
                    val targetView: View = if (viewId == -1) view else view.findViewById<View>(viewId)!!
                    targetView.setOnClickListener(CardItemClickListener(listener, value))
                }
            }
            override val diffCallback: DiffUtil.ItemCallback<*>? = null
        }
}
