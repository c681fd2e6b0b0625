/*
 * Navigation action to match details from the fixtures screen: it pairs a fixed action id with an
 * argument Bundle built from its nine constructor values.
 */
package app.team.binding

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ajansnaber.goztepe.R

data class ActionFixturesToMatchDetails(
    public val matchId: Long,
    public val apiVariant: String,
    public val showKeyboard: Boolean,
    public val cameFromTeamTab: Boolean,
    public val commentId: Long,
    public val pollId: Long,
    public val userId: String,
    public val positionDelta: Long,
    public val tabType: String?,
) : NavDirections {
    override val actionId: Int = R.id.action_fixtures_to_matchDetails

    override val arguments: Bundle
        get() {
            // A new Bundle is built on each read, so edits to a returned Bundle never reach this
            // object; every key is the property's own name, and a null tabType is stored as a null
            // string.
            val result = Bundle()
            result.putLong("matchId", this.matchId)
            result.putBoolean("showKeyboard", this.showKeyboard)
            result.putBoolean("cameFromTeamTab", this.cameFromTeamTab)
            result.putLong("commentId", this.commentId)
            result.putString("apiVariant", this.apiVariant)
            result.putLong("pollId", this.pollId)
            result.putString("userId", this.userId)
            result.putLong("positionDelta", this.positionDelta)
            result.putString("tabType", this.tabType)
            return result
        }
}
