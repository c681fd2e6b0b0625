package se.velrivik.pitch.model.entities.starting11

/** What happened to a lineup player in the match: a goal, a yellow or red card, a substitution. */
data class Starting11PlayerEvent(
    val scored: Boolean,
    val yellowCard: Boolean,
    val redCard: Boolean,
    val substituted: Boolean
)
