/*
 * Turns a (View, HardcodedPlayer) callback into a View.OnClickListener, casting the held item only
 * when a click arrives.
 */
package app.team.binding

import android.view.View
import se.velrivik.pitch.model.entities.team.HardcodedPlayer

internal class PlayerClickListener(
  private val listener: Function2<View, HardcodedPlayer, Unit>,
  private val item: Any?
) : View.OnClickListener {
  public override fun onClick(v: View) {
    listener(v, item as HardcodedPlayer)
  }
}
