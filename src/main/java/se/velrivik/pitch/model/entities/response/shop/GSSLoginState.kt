package se.velrivik.pitch.model.entities.response.shop

/**
 * The shop account state the shop user status call returns.
 */
data class GSSLoginState(
    val needSync: Boolean,
    val login: Boolean,
)
