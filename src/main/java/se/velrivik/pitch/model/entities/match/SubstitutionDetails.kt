package se.velrivik.pitch.model.entities.match

/** When a player came on (the match minute) and the name of the player he replaced. */
data class SubstitutionDetails(
    val minute: Int,
    val playerReplaced: String
)
