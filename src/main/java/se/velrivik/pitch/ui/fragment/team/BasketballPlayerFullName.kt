/*
 * Maps a basketball player to its fullName, for use as a player-to-string function.
 */
package se.velrivik.pitch.ui.fragment.team

import se.velrivik.pitch.model.entities.team.BasketballPlayer

internal object BasketballPlayerFullName : Function1<BasketballPlayer, String> {

    override fun invoke(player: BasketballPlayer): String {
        return player.fullName
    }
}
