/*
 * Binds items to views and makes click adapters from serializable items.
 */
package app.chat.listeners

import android.view.View
import java.io.Serializable

interface ViewBinder<T> {
    fun bind(view: View, item: T)

    fun toViewListener(item: Serializable): ViewClickAdapter
}
