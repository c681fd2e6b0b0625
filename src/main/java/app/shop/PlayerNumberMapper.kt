/*
 * Maps a jersey player to its number, or null when there is no player.
 */
package app.shop

import se.velrivik.pitch.model.entities.response.JerseyPlayer

object PlayerNumberMapper : Function1<JerseyPlayer?, String?> {
    override fun invoke(p1: JerseyPlayer?) = p1?.number
}
