/*
 * Pairs a club name with a preformatted position text.
 */
package se.velrivik.pitch.model.entities.starting11.leaderboards

data class YourPositionData(
    val currentClub: String,
    val positionText: String
)
