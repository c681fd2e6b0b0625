package app.dialog.bottomsheet

import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.BindingConfig
import app.binding.ItemBinding
import se.velrivik.pitch.ui.custom.ElementsListView
import java.util.concurrent.Executors

/**
 * Null items become an empty list. A list that is already t4.k_2 is used as is. Any other list is
 * wrapped with one executor posting to this view and a new single-thread executor, created on
 * every call.
 */
fun ElementsListView.applyItems(items: List<*>?) {
    val list = items ?: emptyList<Any>()
    val differ = listDiffer
    val pagingState = if (list is t4.k_2<*>) {
        list
    } else {
        val config = t4.k_2.f_2.a_2().apply { b(Int.MAX_VALUE) }.a()
        val builder = t4.k_2.d_2(ElementsListView.ListSource(list), config).apply {
            c = ViewPostExecutor(this@applyItems)
            d = Executors.newSingleThreadExecutor()
        }
        builder.a()
    }

    // When submitting fails, clear the current list and submit again
    if (runCatching { differ.c(pagingState) }.exceptionOrNull() != null) {
        differ.c(null)
        differ.c(pagingState)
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
    val first = lm.Y0()
    val last = lm.Z0()
    callback(VisibleRange(first, last))
}
