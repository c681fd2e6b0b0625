/*
 * Passes a click to the listener, casting the held item to MatchEvent2.Card at click time.
 */
package app.comments

import android.view.View
import app.events.MatchEvent2

class CardItemClickListener(
    private val listener: (View, MatchEvent2.Card) -> Unit,
    private val item: Any?
) : View.OnClickListener {
    override fun onClick(view: View) = listener(view, item as MatchEvent2.Card)
}
