package se.velrivik.pitch.model.entities.team.basketball

/** One basketball ranking under its tournament's name, as the tables screen shows it. */
data class BasketballTable(
    val tournamentName: String,
    val entries: List<BasketballTableEntry>
)
