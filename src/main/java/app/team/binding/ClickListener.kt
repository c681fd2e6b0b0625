/*
 * Wraps a two-argument click lambda as a View.OnClickListener, casting the stored item to
 * TeamsViewModel.TopPlayersByShirtNumber only when a click happens.
 */
package app.team.binding

import android.view.View
import app.match.TeamsViewModel

class ClickListener(
    private val listener: (View, TeamsViewModel.TopPlayersByShirtNumber) -> Unit,
    private val item: Any?
) : View.OnClickListener {
    override fun onClick(v: View) = listener(v, item as TeamsViewModel.TopPlayersByShirtNumber)
}
