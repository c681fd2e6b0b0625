package app.comments

import android.view.View
import app.events.MatchEvent2

/**
 * Defers the cast of its Any? item to MatchEvent2 until the view is clicked.
 */
class EventClickListener(val listener: (View, MatchEvent2) -> Unit, val item: Any?) : View.OnClickListener {
  override fun onClick(v: View) {
    val entry = item as MatchEvent2
    listener(v, entry)
  }
}
