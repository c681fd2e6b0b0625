@file:JvmName("ElementsListViewKt")

package app.dialog.bottomsheet

import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.BindingConfig
import app.binding.ItemBinding
import se.velrivik.pitch.ui.custom.ElementsListView
import java.util.concurrent.Executors

private val sharedFetchExecutor = Executors.newSingleThreadExecutor()

/**
 * Null items become an empty list. A list that is already a PagedList is used as is. Any other list is
 * wrapped with one executor posting to this view and a single-thread executor shared by all
 * calls.
 */
@Suppress("UNCHECKED_CAST")
fun ElementsListView.applyItems(items: List<*>?) {
    val list = items ?: emptyList<Any>()
    val differ = listDiffer
    val pagingState = if (list is PagedList<*>) {
        list
    } else {
        val config = PagedList.Config.Builder().apply { setPageSize(Int.MAX_VALUE) }.build()
        val builder = PagedList.Builder(ElementsListView.ListSource(list), config).apply {
            setNotifyExecutor(ViewPostExecutor(this@applyItems))
            setFetchExecutor(sharedFetchExecutor)
        }
        builder.build()
    }

    // When submitting fails, clear the current list and submit again
    if (runCatching { differ.submitList(pagingState as PagedList<Any>) }.exceptionOrNull() != null) {
        differ.submitList(null)
        differ.submitList(pagingState as PagedList<Any>)
    }
}

fun ElementsListView.applyItemBinding(itemBinding: ItemBinding<*>?) {
    // A null binding leaves the current one in place; it does not clear it.
    itemBinding ?: return
    setItemBinding(itemBinding)
}

fun ElementsListView.applyItemBindingRegistry(bindingRegistry: BindingConfig?) {
    bindingRegistry ?: return
    setItemBindingRegistry(bindingRegistry)
}

fun reportVisibleRange(callback: (VisibleRange) -> Unit, view: ElementsListView) {
    // Does nothing unless the layout manager is a LinearLayoutManager. GridLayoutManager extends
    // it, so it qualifies too.
    val lm = view.layoutManager as? LinearLayoutManager ?: return
    val first = lm.findFirstVisibleItemPosition()
    val last = lm.findLastVisibleItemPosition()
    callback(VisibleRange(first, last))
}
