/*
 * Gson-mapped leaderboard entry holding points and an optional position, which it can format into
 * text through a string resource.
 */
package se.velrivik.pitch.model.entities.miveTix

import android.content.Context
import com.ajansnaber.goztepe.R
import com.google.gson.annotations.SerializedName

data class MiveTixUserRank(
    @SerializedName("points")
    val points: Int,
    @SerializedName("position")
    val position: Int?
) {

    /**
     * False when the server sent no position.
     */
    val valid: Boolean
        get() = position != null

    /**
     * Null when the rank has no position.
     */
    fun getDisplayPosition(context: Context): String? =
        position?.let { context.getString(R.string.position_in_the_score_prediction, it) }
}
