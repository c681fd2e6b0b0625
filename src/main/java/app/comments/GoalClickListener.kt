/*
 * Forwards clicks to a (View, Goal) lambda, casting the stored item to Goal only at click time.
 */
package app.comments

import android.view.View
import app.events.MatchEvent2.Goal

class GoalClickListener(private val listener: Function2<View, Goal, Unit>, private val item: Any?) : View.OnClickListener {

    override fun onClick(view: View) = listener(view, item as Goal)
}
