package se.velrivik.pitch.model.entities.match

import se.velrivik.pitch.model.entities.starting11.Starting11PlayerHolder

/** One team's lineup: the players on the pitch, the substitutions made and the unused bench. */
data class TeamLineupData(
    val teamName: String,
    val formation: String,
    val startingPlayers: List<Starting11PlayerHolder>,
    val usedSubs: List<SubstitutionModel>?,
    val unusedSubs: List<SubstitutionModel>
)
