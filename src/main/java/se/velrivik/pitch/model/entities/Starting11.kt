package se.velrivik.pitch.model.entities

/** The Starting 11 card of a match's feed: whether the user has confirmed a lineup for it. */
data class Starting11(val completed: Boolean)
