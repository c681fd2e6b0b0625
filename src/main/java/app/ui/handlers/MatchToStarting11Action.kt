/*
 * Navigation directions for the match to starting 11 action, carrying a match id and an API
 * variant as bundle arguments. Equality and hashing use both fields.
 */
package app.ui.handlers

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ajansnaber.goztepe.R

class MatchToStarting11Action(
        public val matchId: Long,
        public val apiVariant: String
) : NavDirections {
    override val actionId: Int get() = R.id.action_match_to_starting11

    /**
     * A new Bundle is built on every read, and the destination must read the values under the same
     * keys, matchId and apiVariant.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putLong("matchId", this.matchId)
        result.putString("apiVariant", this.apiVariant)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MatchToStarting11Action) return false

        if (this.matchId != other.matchId) return false
        if (this.apiVariant != other.apiVariant) return false
        return true
    }

    override fun hashCode(): Int {
        var result = matchId.hashCode()
        // Uses the usual multiply-by-31 combination: the matchId hash first, then the apiVariant
        // hash folded in.
        result = 31 * result + apiVariant.hashCode()
        return result
    }

    override fun toString(): String =
            "ActionMatchToStarting11(matchId=$matchId, apiVariant=$apiVariant)"
}
