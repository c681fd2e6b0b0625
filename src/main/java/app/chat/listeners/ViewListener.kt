/*
 * Callback for a click on a view, which receives the clicked view.
 */
package app.chat.listeners

import android.view.View

interface ViewListener {
    fun onViewClick(view: View)

    companion object {
        const val DEFAULT = 0
    }
}
