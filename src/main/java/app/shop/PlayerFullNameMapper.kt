/*
 * Returns the player's fullName, or an empty string when either is null.
 */
package app.shop

import se.velrivik.pitch.model.entities.response.JerseyPlayer

class PlayerFullNameMapper: (JerseyPlayer?) -> String {
    override fun invoke(player: JerseyPlayer?): String = player?.fullName ?: ""

}
