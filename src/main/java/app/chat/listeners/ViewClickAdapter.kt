/*
 * Wraps a one-argument lambda so it can serve as a ViewListener.
 */
package app.chat.listeners

import android.view.View

class ViewClickAdapter(val action: (View) -> Unit) : ViewListener {
    override fun onViewClick(view: View) = action(view)
}
