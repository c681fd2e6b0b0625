/*
 * Routes a tap on a field marker to the field view's callbacks. A filled slot reports its player,
 * and an empty slot reports its position in the holder list. If the matching callback is unset,
 * the tap does nothing.
 */
package app.lineup2

import app.chat.listeners.ClickListener
import se.velrivik.pitch.model.entities.starting11.Starting11PlayerHolder
import se.velrivik.pitch.ui.custom.starting11.Starting11FieldView

class PlayerHolderClickListener(
    private val holder: Starting11PlayerHolder,
    private val fieldView: Starting11FieldView,
    private val holders: List<Starting11PlayerHolder>
) : ClickListener {

    override fun onClick() {
        val player = holder.player
        with(fieldView) {
            if (player != null) {
                onPlayerSelected?.invoke(holder.player!!)
            } else {
                // indexOf compares with equals, so it returns the first equal holder, or -1 if the
                // holder is not in the list.
                onPositionSelected?.invoke(holders.indexOf(holder))
            }
        }
    }
}
