/*
 * Passes a click to the listener, casting the held item to Wdl.
 */
package app.comments

import android.view.View
import app.events.Wdl

class PreMatchSectionClickListener(
    private val listener: (View, Wdl) -> Unit,
    private val item: Any?
) : View.OnClickListener {
    override fun onClick(view: View) = listener(view, item as Wdl)
}
