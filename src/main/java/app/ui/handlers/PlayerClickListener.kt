/*
 * Click adapter that passes the clicked view and its stored item to a callback; the cast throws
 * unless the item is a Player.
 */
package app.ui.handlers

import android.view.View
import se.velrivik.pitch.model.entities.response.Player

class PlayerClickListener(
    private val listener: (View, Player) -> Unit,
    private val item: Any?
) : View.OnClickListener {
    override fun onClick(v: View) {
        listener.invoke(v, item as Player)
    }

}
