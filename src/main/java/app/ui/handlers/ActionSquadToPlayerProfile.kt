/*
 * Carries a player and that player's stats as navigation directions, and packs both into a Bundle
 * under the keys "player" and "playerStats" each time arguments is read. Equality and hashing
 * compare the stats array by content, so two instances with equal elements match.
 */
package app.ui.handlers

import android.os.Bundle
import android.os.Parcelable
import com.ajansnaber.goztepe.R
import java.io.Serializable
import androidx.navigation.NavDirections
import se.velrivik.pitch.model.entities.response.Player
import se.velrivik.pitch.model.entities.response.PlayerStats

class ActionSquadToPlayerProfile(
    val player: Player,
    val playerStats: Array<PlayerStats>
) : NavDirections {

    override val actionId: Int = R.id.action_squad_to_playerProfileFragment

    override val arguments: Bundle
        get() {
        val result = Bundle()
        // The class check runs on every read and prefers Parcelable over Serializable. A Player
        // that implements neither makes every read throw.
        if (Parcelable::class.java.isAssignableFrom(Player::class.java)) {
            result.putParcelable("player", this.player as Parcelable)
        } else {
            if (Serializable::class.java.isAssignableFrom(Player::class.java)) {
                result.putSerializable("player", this.player as Serializable)
            } else {
                throw UnsupportedOperationException(Player::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }

        result.putParcelableArray("playerStats", this.playerStats)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionSquadToPlayerProfile) return false

        if (player != other.player) return false
        // contentEquals compares elements rather than array identity; with plain != two copies of
        // the same stats would be unequal.
        if (!playerStats.contentEquals(other.playerStats)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = player.hashCode()
        // contentHashCode keeps hashCode consistent with the content-based equals above.
        result = 31 * result + playerStats.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "ActionSquadToPlayerProfileFragment(player=$player, playerStats=${playerStats.contentToString()})"
    }
}
