package app.recycler

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * How a chat's message list is laid out (the chat bindings hand it to setOptionsMenu on their first
 * bind): one message under the other, the list kept at its end as messages arrive.
 */
class ChatOptionsMenu {
    fun create(recyclerView: RecyclerView): RecyclerView.LayoutManager =
        LinearLayoutManager(recyclerView.context).apply { stackFromEnd = true }
}
