package app.team.binding

import android.view.View
import se.velrivik.pitch.model.entities.response.Player

/**
 * Keeps the item untyped and casts it only on click, so a non-Player item fails when clicked.
 */
internal class PlayerClickListener(
  private val listener: (View, Player) -> Unit, private val item: Any?
) : View.OnClickListener {
  override fun onClick(v: View) {
    listener(v, item as Player)
  }
}
