/*
 * Wraps a two-argument click lambda as a View.OnClickListener, casting the stored item to
 * GenderedPlayers only when a click happens.
 */
package app.team.binding

import android.view.View
import se.velrivik.pitch.model.entities.team.GenderedPlayers

class PlayersClickListener(
    private val listener: (View, GenderedPlayers) -> Unit,
    private val item: Any?
) : View.OnClickListener {
    override fun onClick(v: View) = listener(v, item as GenderedPlayers)
}
