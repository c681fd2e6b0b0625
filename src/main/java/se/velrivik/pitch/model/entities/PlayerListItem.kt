package se.velrivik.pitch.model.entities

/** A row of a player list: the name and picture it shows. */
interface PlayerListItem {
    val fullName: String?
    val imageUrl: String?
}
