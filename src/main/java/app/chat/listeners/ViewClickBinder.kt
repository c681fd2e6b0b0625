/*
 * bind calls viewAction. toViewListener returns a click adapter that, on each click, binds the
 * clicked view to the item after an unchecked cast to T.
 */
package app.chat.listeners

import android.view.View
import java.io.Serializable

class ViewClickBinder<T>(val viewAction: (View, T) -> Unit) : ViewBinder<T> {

    @Suppress("UNCHECKED_CAST")
    override fun toViewListener(item: Serializable) = ViewClickAdapter { view ->
        bind(view, item as T)
    }

    override fun bind(view: View, item: T) {
        viewAction(view, item)
    }
}
