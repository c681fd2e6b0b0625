package se.velrivik.pitch.model.entities.shop

/**
 * How a jersey inscription is chosen: typed in by the customer or taken from a squad player.
 */
enum class InscriptionOption {
    SELF_INPUT,
    PLAYER_SELECTION
}
