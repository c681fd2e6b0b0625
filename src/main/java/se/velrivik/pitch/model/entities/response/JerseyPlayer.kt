package se.velrivik.pitch.model.entities.response

/**
 * The squad player picked for a jersey inscription.
 */
class JerseyPlayer
