/*
 * Maps a possibly null player to its full name, giving an empty string when the player or its name
 * is null.
 */
package app.shop

import se.velrivik.pitch.model.entities.response.JerseyPlayer

class PlayerNameMapper : (JerseyPlayer?) -> String {
    override fun invoke(player: JerseyPlayer?): String {
        return player?.fullName ?: ""
    }

    companion object {
        val instance = PlayerNameMapper()
    }
}
