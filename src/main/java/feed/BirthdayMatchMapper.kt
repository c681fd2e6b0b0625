package feed

import app.login2.PlayerBirthdayComparator
import io.reactivex.functions.Function
import se.velrivik.pitch.model.entities.response.Player
import se.velrivik.pitch.utils.Nullable2

/**
 * The user's birthday match among the players born on the same day: the first in
 * PlayerBirthdayComparator's order (as the onboarding picks it), or none when the list is empty.
 */
class BirthdayMatchMapper : Function<List<Player>, Nullable2<Player>> {
    override fun apply(players: List<Player>): Nullable2<Player> =
        Nullable2(players.sortedWith(PlayerBirthdayComparator<Player>()).firstOrNull())

    companion object {
        @JvmField
        val instance = BirthdayMatchMapper()
    }
}
