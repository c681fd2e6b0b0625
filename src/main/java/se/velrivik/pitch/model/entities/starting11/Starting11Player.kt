package se.velrivik.pitch.model.entities.starting11

import se.velrivik.pitch.model.entities.response.Player

/** A player placed in a Starting 11 lineup. guessedCorrect tells a predicted lineup's hit. */
data class Starting11Player(
    val id: Long,
    val imageUrl: String?,
    val fullName: String?,
    val firstName: String?,
    val lastName: String?,
    val shirtNumber: Int?,
    val guessedCorrect: Boolean? = null,
    val event: Starting11PlayerEvent? = null
) {
    /** Whether the slot holding this player is the one being picked. */
    var selected: Boolean = false

    fun selectPlayer() {
        selected = true
    }

    fun unselectPlayer() {
        selected = false
    }

    companion object {
        @JvmStatic
        fun fromPlayer(player: Player, guessedCorrect: Boolean? = null) = Starting11Player(
            player.id, player.photoThumbnailUrl, player.fullName, player.firstName, player.lastName,
            player.lineupShirtNumber, guessedCorrect
        )
    }
}
