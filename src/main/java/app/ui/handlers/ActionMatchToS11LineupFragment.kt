/*
 * Navigation directions to the lineup screen carrying a match id, an optional user id and an
 * optional lineup type under the keys "matchId", "userId" and "type". The defaults of -1 and null
 * mean an instance built with no arguments still yields a complete Bundle.
 */
package app.ui.handlers

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ajansnaber.goztepe.R
import java.io.Serializable
import se.velrivik.pitch.model.entities.starting11.leaderboards.Starting11LineupType

class ActionMatchToS11LineupFragment(
    val matchId: Long = -1,
    val userId: String? = null,
    val lineupType: Starting11LineupType? = null
) : NavDirections {
    override val actionId: Int get() = R.id.action_match_to_s11_your_lineup_fragment

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putLong("matchId", this.matchId)

        // A null lineupType is stored as a null entry. If the type class is neither Parcelable nor
        // Serializable, the "type" key is left out rather than throwing.
        if (Parcelable::class.java.isAssignableFrom(Starting11LineupType::class.java)) {
            result.putParcelable("type", this.lineupType as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Starting11LineupType::class.java)) {
            result.putSerializable("type", this.lineupType as Serializable?)
        }

        result.putString("userId", this.userId)

        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ActionMatchToS11LineupFragment) return false

        // Equality covers all three properties, matching the fields mixed into hashCode.
        if (matchId != other.matchId) return false
        if (lineupType != other.lineupType) return false
        if (userId != other.userId) return false

        return true
    }

    override fun hashCode(): Int {
        // Each field is folded in with a multiplier of 31 and a null counts as 0. For example,
        // matchId 5 with both nulls gives 5, then 155, then 4805.
        var result = matchId.hashCode()
        result = 31 * result + (lineupType?.hashCode() ?: 0)
        result = 31 * result + (userId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ActionMatchToS11YourLineupFragment(matchId=$matchId, type=$lineupType, userId=$userId)"
}
