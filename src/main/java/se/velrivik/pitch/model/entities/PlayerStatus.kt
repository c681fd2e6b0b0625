package se.velrivik.pitch.model.entities

/** A squad list's player filter, sent as the players request's status ([value]): ALL asks for every player. */
enum class PlayerStatus(val value: String) {
    ALL("all")
}
