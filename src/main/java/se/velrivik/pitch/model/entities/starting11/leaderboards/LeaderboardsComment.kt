/*
 * Builds a leaderboard summary sentence from two optional ranks. Each rank formats its own
 * position, getMiddleText merges whichever exist, and getDisplayText wraps the result in a
 * localized sentence. It returns null when neither rank has a position.
 */
package se.velrivik.pitch.model.entities.starting11.leaderboards

import android.content.Context

import com.ajansnaber.goztepe.R

import se.velrivik.pitch.model.entities.miveTix.MiveTixUserRank

data class LeaderboardsComment(
    val starting11UserRank: Starting11UserRank?,
    val miveTixUserRank: MiveTixUserRank?
) {

    private fun getMiddleText(context: Context): String? {
        val starting11Position = starting11UserRank?.getDisplayPosition(context)
        val spPosition = miveTixUserRank?.getDisplayPosition(context)

        return when {
            // When both exist, the MiveTix position fills the first placeholder of the combined
            // string.
            starting11Position != null && spPosition != null ->
                context.getString(R.string.position_and_position, spPosition, starting11Position)
            spPosition != null -> spPosition
            starting11Position != null -> starting11Position
            else -> null
        }
    }

    fun getDisplayText(context: Context) = getMiddleText(context)?.let { context.getString(R.string.you_are_positions, it) }
}
