/*
 * Describes one navigation step from the feed to match details: it pairs a fixed action id with a
 * Bundle that carries all nine constructor values under keys of the same names. Because it is a
 * data class, two instances with equal arguments compare equal.
 */
package app.ui.handlers

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ajansnaber.goztepe.R

data class ActionFeedToMatchDetails(
    private val matchId: Long,
    private val apiVariant: String,
    private val showKeyboard: Boolean,
    private val cameFromTeamTab: Boolean,
    private val commentId: Long,
    private val pollId: Long,
    private val userId: String,
    private val positionDelta: Long,
    private val tabType: String?,
) : NavDirections {
    override val arguments: Bundle
        get() = Bundle().apply {
            putLong("matchId", this@ActionFeedToMatchDetails.matchId)
            putBoolean("showKeyboard", this@ActionFeedToMatchDetails.showKeyboard)
            putBoolean("cameFromTeamTab", this@ActionFeedToMatchDetails.cameFromTeamTab)
            putLong("commentId", this@ActionFeedToMatchDetails.commentId)
            putString("apiVariant", this@ActionFeedToMatchDetails.apiVariant)
            putLong("pollId", this@ActionFeedToMatchDetails.pollId)
            putString("userId", this@ActionFeedToMatchDetails.userId)
            putLong("positionDelta", this@ActionFeedToMatchDetails.positionDelta)
            putString("tabType", this@ActionFeedToMatchDetails.tabType)
        }

    override val actionId: Int = R.id.action_feed_to_matchDetails
}
