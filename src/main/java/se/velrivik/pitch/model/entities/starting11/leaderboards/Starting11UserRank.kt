/*
 * Wraps a user's optional points and position from JSON. A null position means the user has not
 * played, so valid and hasNotPlayed are always opposites and getDisplayPosition returns null.
 */
package se.velrivik.pitch.model.entities.starting11.leaderboards

import android.content.Context

import com.ajansnaber.goztepe.R

import com.google.gson.annotations.SerializedName

data class Starting11UserRank(
    @field:SerializedName("points") val points: Int? = null,
    @field:SerializedName("position") val position: Int? = null
) {
    fun getDisplayPosition(context: Context): String? {
        return if (position != null) context.getString(R.string.position_in_the_lineup_prediction, position) else null
    }

    val valid: Boolean get() = position != null
    fun hasNotPlayed(): Boolean = position == null
    /**
     * A missing value shows as "-".
     */
    fun pointsText(): String = points?.toString() ?: "-"
    fun positionText(): String = position?.toString() ?: "-"
}
