package app.chat.listeners

import android.view.View
import java.io.Serializable

class ViewClickBinder(val viewAction: (View, Any?) -> Unit) : ViewBinder<Any?> {

    /**
     * Each click calls bind with the clicked view and the item captured here.
     */
    override fun toViewListener(item: Serializable) = ViewClickAdapter { view ->
        bind(view, item)
    }

    override fun bind(view: View, item: Any?) {
        viewAction(view, item)
    }
}
