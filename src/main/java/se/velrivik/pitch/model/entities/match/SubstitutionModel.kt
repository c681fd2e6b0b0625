package se.velrivik.pitch.model.entities.match

/** A row of a lineup's bench: the player's picture, name and what happened to them. */
data class SubstitutionModel(
    val imageUrl: String?,
    val playerName: String,
    val description: String
)
