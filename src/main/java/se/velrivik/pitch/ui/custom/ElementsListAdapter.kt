/*
 * Turns a paged list into RecyclerView rows by giving each item a view type and then building and
 * binding a row for that type. A null item becomes a placeholder row. A LayoutItem is typed by its
 * own negated layout id. Any other item is matched to the first registry binding that can handle
 * it. getItemViewType records each binding in bindingsList the first time it meets it, and
 * onCreateViewHolder reads that list back, so a binding's type must be computed before its row can
 * be created. resetBindings empties the list while moving firstViewType forward, so new types
 * never reuse old numbers.
 */
package se.velrivik.pitch.ui.custom

import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingUtil
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemBinding
import app.dialog.bottomsheet.ElementsDiffCallback
import kotlin.math.absoluteValue
import se.velrivik.pitch.ui.custom.ElementsListView.BindingViewHolder
import se.velrivik.pitch.ui.custom.ElementsListView.ItemViewHolder
import se.velrivik.pitch.ui.custom.ElementsListView.LayoutItem
import se.velrivik.pitch.ui.custom.ElementsListView.PlaceholderViewHolder

class ElementsListAdapter(
        private val elementsListView: ElementsListView,
        diffCallback: ElementsDiffCallback
) : PagedListAdapter<Any, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Bindings in the order getItemViewType first met them. A binding's view type is its index
     * here plus firstViewType.
     */
    private val bindingsList = arrayListOf<ItemBinding<*>>()

    private val placeholderViewType = -1

    // The view type of bindingsList[0]: forgotten bindings keep their view types, so rows kept for them are not reused
    private var firstViewType = 0

    /**
     * Forgets the bindings met so far, for a new registry; view types count on from the forgotten ones'.
     */
    fun resetBindings() {
        firstViewType += bindingsList.size
        bindingsList.clear()
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int = getItem(position).let { item ->
        when {
            item == null -> placeholderViewType

            // The negated id keeps layout types apart from binding types, which are never below
            // zero. For example, a layout id of 2131427394 gives the type -2131427394.
            item is LayoutItem -> item.layoutResId * -1

            else -> {
                // The registry order decides the winner: the first binding whose canHandle accepts
                // the item is used. An item that no binding accepts throws, and no row is made for
                // it.
                val binding = elementsListView.bindingRegistry.itemBindings.find { it.canHandle(item) }
                    ?: throw IllegalArgumentException("$item is not supported")

                // A binding already known keeps its index, and a new one is appended. Example:
                // with firstViewType 3 and bindingsList [A], an item handled by B appends B at
                // index 1 and gets the type 4.
                firstViewType + (bindingsList.indexOf(binding).takeIf { it >= 0 } ?: bindingsList.size.also {
                    bindingsList.add(binding)
                })
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        getItem(position).let { item ->
            when {
                item == null -> {
                    // The row is hidden only when skipPlaceholder is set. Otherwise its visibility
                    // is left as it is.
                    if (elementsListView.skipPlaceholder) holder.itemView.visibility = View.GONE
                }

                else -> {
                    // The callback runs for every non-null item, layout items included, before any
                    // binding work.
                    elementsListView.elementsBindCallback?.invoke(item)

                    val itemCount = itemCount

                    if (item is LayoutItem) {
                        item.bind()
                    } else if (holder is BindingViewHolder) {
                        val itemBinding = holder.itemBinding
                        val binding = holder.binding
                        // This runs before the item, count and position variables are set, so it
                        // sees the binding as the last bind left it.
                        itemBinding.onBindViewBinding(binding, item, position, itemCount)

                        binding.setVariable(itemBinding.itemVariableId, item)
                        binding.setVariable(itemBinding.itemCountVariableId, itemCount)
                        binding.setVariable(itemBinding.positionVariableId, position)
                        // Applies the new variables to the views at once, so the row shows the new
                        // item before it is laid out.
                        binding.executePendingBindings()

                        itemBinding.setupClickListeners(holder.itemView, item)
                    }
                }
            }
        }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        placeholderViewType -> PlaceholderViewHolder(parent, elementsListView.placeholderLayoutId)

        else -> {
            // Negative view types are layout resource ids of layout items
            if (viewType < 0) {
                val view = elementsListView.inflater.inflate(viewType.absoluteValue, parent, false)
                ItemViewHolder(view)
            } else {
                // Reverses the mapping from getItemViewType. With firstViewType 3, the type 4
                // reads bindingsList[1].
                val itemBinding = bindingsList[viewType - firstViewType]
                val binding: ViewDataBinding = DataBindingUtil.inflate(
                    elementsListView.inflater,
                    itemBinding.layoutResId,
                    parent,
                    false,
                    null
                )

                // Extras are set once when the row is created, because they do not change from one
                // item to the next.
                val extras = itemBinding.extras
                for (index in 0 until extras.size()) {
                    binding.setVariable(extras.keyAt(index), extras.valueAt(index))
                }

                // A binding's own lifecycle owner wins, and the registry's owner is the fallback.
                binding.setLifecycleOwner(
                    itemBinding.lifecycleOwner
                        ?: elementsListView.bindingRegistry.lifecycleOwner
                )

                BindingViewHolder(itemBinding, binding)
            }
        }
    }
}
