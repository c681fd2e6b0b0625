/*
 * Builds an ItemBinding for MatchEvent2 rows using the item_match_start_end layout. Each setter
 * stores a value and returns the builder for chaining. build snapshots the ids, lifecycle owner,
 * filter, extras and click listeners into a new binding object. The binding accepts only
 * MatchEvent2 items that pass the filter, passes binding to bindHandler, and wires a click
 * listener to each registered view id. bindHandler starts as DefaultBindHandler, whose body is
 * empty, so binding an item runs no code from here.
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

class EventBindingBuilder : ItemBinding.Builder<MatchEvent2> {
  /**
   * Copied from setItemVariableId at build; 0 until that setter runs.
   */
  private var itemVariableId: Int = 0
  private var positionVariableId: Int = 0
  private var itemCountVariableId: Int = 0
  /**
   * Fixed resource with no setter; every binding built here reports this layout.
   */
  private val layoutResId: Int = R.layout.item_match_start_end
  private var lifecycleOwner: LifecycleOwner? = null
  /**
   * Keyed by id; a repeated id overwrites the previous extra.
   */
  private val extras = SparseArray<Any>()
  private var handler: (MatchEvent2) -> Boolean = AcceptAllEntryFilter
  /**
   * A repeated view id overwrites the earlier listener; the last registration is kept.
   */
  private val clickListeners = SparseArray<(View, MatchEvent2) -> Unit>()
  /**
   * Read live by the built binding rather than copied at build.
   */
  private var bindHandler: (ViewDataBinding, MatchEvent2, Int, Int) -> Unit = DefaultBindHandler

  override fun putExtra(id: Int, extraValue: Any?): ItemBinding.Builder<MatchEvent2> {
    extras.put(id, extraValue)
    return this
  }

  override fun setHandler(handler: (MatchEvent2) -> Boolean): ItemBinding.Builder<MatchEvent2> {
    this.handler = handler
    return this
  }

  override fun setItemCountVariableId(variableId: Int): ItemBinding.Builder<MatchEvent2> {
    // The variable id is fixed; the argument is not used.
    itemCountVariableId = 90
    return this
  }

  override fun setItemVariableId(variableId: Int): ItemBinding.Builder<MatchEvent2> {
    this.itemVariableId = variableId
    return this
  }

  override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<MatchEvent2> {
    this.lifecycleOwner = lifecycleOwner
    return this
  }

  override fun setOnItemClickListener(id: Int, handler: (View, MatchEvent2) -> Unit): ItemBinding.Builder<MatchEvent2> {
    clickListeners.put(id, handler)
    return this
  }

  override fun setPositionVariableId(variableId: Int): ItemBinding.Builder<MatchEvent2> {
    // The variable id is fixed; the argument is not used.
    positionVariableId = 194
    return this
  }

    override fun build(): ItemBinding<MatchEvent2> = object : ItemBinding<MatchEvent2> {
        // Shallow copy taken at build time; later setOnItemClickListener calls on the builder do
        // not affect this binding.
        private val clickListeners = this@EventBindingBuilder.clickListeners.clone()
        override val itemVariableId = this@EventBindingBuilder.itemVariableId
        override val positionVariableId = this@EventBindingBuilder.positionVariableId
        override val itemCountVariableId = this@EventBindingBuilder.itemCountVariableId
        override val layoutResId = this@EventBindingBuilder.layoutResId
        override val lifecycleOwner: LifecycleOwner? = this@EventBindingBuilder.lifecycleOwner
        override val extras = this@EventBindingBuilder.extras.clone()
        private val handler = this@EventBindingBuilder.handler
        override val diffCallback: DiffUtil.ItemCallback<MatchEvent2>? = null

        // null and other types fail the is check before the filter is invoked.
        override fun canHandle(item: Any?): Boolean {
            return item is MatchEvent2 && handler(item)
        }

        // Only a MatchEvent2 survives the cast; anything else throws here.
        override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) {
            bindHandler(binding, item as MatchEvent2, position, itemCount)
        }

        override fun setupClickListeners(binding: View, item: Any?) {
            // Keys come back in ascending order, so an entry for -1 is processed before larger
            // ids.
            for (index in 0 until clickListeners.size()) {
                val viewId = clickListeners.keyAt(index)
                val handler = clickListeners.valueAt(index)

                // A key of -1 targets the item's root view.
                val focusedView = if (viewId == -1) {
                    binding
                } else {
                    // Throws if the id is absent from this view, so registered ids must belong to
                    // the item layout.
                    binding.findViewById<View>(viewId)!!
                }

                // A new listener bound to the current item replaces whatever listener the view
                // held before.
                focusedView.setOnClickListener(EventClickListener(handler, item))
            }
        }
    }
}
