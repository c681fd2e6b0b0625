package se.velrivik.pitch.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.paging.PageKeyedDataSource
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingConfig
import app.binding.BindingConfigBuilder
import app.binding.ImmutableBindingConfig
import app.binding.ItemBinding
import app.dialog.bottomsheet.ElementsDiffCallback

/**
 * A list of items, each drawn by the first ItemBinding of bindingRegistry that can handle it (its
 * data-binding layout), LayoutItems drawn by their own layout, and not yet loaded (null) items
 * shown as placeholders. Items arrive as a paged list through applyItems.
 */
class ElementsListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    val inflater: LayoutInflater = LayoutInflater.from(context)

    var bindingRegistry: BindingConfig = ImmutableBindingConfig(BindingConfigBuilder())
        private set

    @Suppress("UNCHECKED_CAST")
    val diffCallback: DiffUtil.ItemCallback<Any>
        get() = bindingRegistry.diffCallback as DiffUtil.ItemCallback<Any>

    var skipPlaceholder: Boolean = false
    var placeholderLayoutId: Int = 0
    var elementsBindCallback: ((Any) -> Unit)? = null

    val listDiffer = ElementsListAdapter(this, ElementsDiffCallback(this))

    init {
        layoutManager = LinearLayoutManager(context)
        adapter = listDiffer
    }

    /**
     * A single binding becomes the whole registry, keeping the registry's diff callback and owner.
     */
    fun setItemBinding(itemBinding: ItemBinding<*>) {
        val builder = BindingConfigBuilder()
        builder.itemBindings.add(itemBinding)
        builder.lifecycleOwner = bindingRegistry.lifecycleOwner
        builder.diffCallback = bindingRegistry.diffCallback
        setItemBindingRegistry(ImmutableBindingConfig(builder))
    }

    fun setItemBindingRegistry(registry: BindingConfig) {
        bindingRegistry = registry
        // View types index the old registry's bindings, so the adapter starts afresh.
        listDiffer.resetBindings()
    }

    /**
     * A row drawn from a plain layout; bind runs each time the row is shown.
     */
    abstract class LayoutItem(val layoutResId: Int) {
        abstract fun bind()
    }

    class BindingViewHolder(val itemBinding: ItemBinding<*>, val binding: ViewDataBinding) : ViewHolder(binding.root)

    class ItemViewHolder(view: View) : ViewHolder(view)

    class PlaceholderViewHolder(parent: ViewGroup, layoutId: Int) : ViewHolder(
        if (layoutId != 0) LayoutInflater.from(parent.context).inflate(layoutId, parent, false) else View(parent.context)
    )

    /**
     * Serves a fixed list to the paged list as its one page. It is page-keyed, as the feed's pages are, so the
     * list's differ can take a fixed list and a paged one in turn.
     */
    class ListSource(private val items: List<*>) : PageKeyedDataSource<Int, Any>() {
        override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, Any>) {
            @Suppress("UNCHECKED_CAST")
            callback.onResult(items as List<Any>, null, null)
        }

        override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, Any>) = Unit

        override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, Any>) = Unit
    }
}
