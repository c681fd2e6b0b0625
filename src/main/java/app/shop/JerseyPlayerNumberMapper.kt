/*
 * Turns a player's number text into an Int, or null if absent or non-numeric.
 */
package app.shop

import se.velrivik.pitch.model.entities.response.JerseyPlayer

object JerseyPlayerNumberMapper : (JerseyPlayer?) -> Int? {
    override fun invoke(player: JerseyPlayer?): Int? {
        return player?.number?.toIntOrNull()
    }
}
