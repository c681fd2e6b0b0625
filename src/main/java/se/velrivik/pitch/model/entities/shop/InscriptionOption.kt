package se.velrivik.pitch.model.entities.shop

/** How a shirt's print is chosen: typed in, or taken from a player. */
enum class InscriptionOption {
    SELF_INPUT,
    PLAYER_SELECTION
}
