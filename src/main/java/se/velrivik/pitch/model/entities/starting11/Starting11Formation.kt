package se.velrivik.pitch.model.entities.starting11

import app.lineup2.TeamSide

/**
 * A formation such as "4-4-2" with the pitch places it gives each side. One instance is kept per
 * name, so the players put into its places stay until cleanupFormations empties them.
 */
class Starting11Formation private constructor(val displayName: String) {

    val playerHolders: List<Starting11PlayerHolder> by lazy {
        Starting11Coordinates.getPlayerHolders(this, TeamSide.HOME)
    }

    val awayPlayerHolders: List<Starting11PlayerHolder> by lazy {
        Starting11Coordinates.getPlayerHolders(this, TeamSide.AWAY)
    }

    /** The lineup to send: this formation and the ids of the players in its places, in order. */
    fun toLineup() = Starting11Lineup(displayName, playerHolders.map { it.player?.id?.toString().orEmpty() })

    companion object {
        private val formations = mutableMapOf<String, Starting11Formation>()

        /** The formation named [name] ("4-4-2"), one instance per name. */
        @JvmStatic
        fun fromLineupName(name: String): Starting11Formation =
            synchronized(formations) { formations.getOrPut(name) { Starting11Formation(name) } }

        /** Takes the players out of every formation's places. */
        @JvmStatic
        fun cleanupFormations() {
            synchronized(formations) {
                formations.values.forEach { formation ->
                    formation.playerHolders.forEach { it.setPlayer(null) }
                    formation.awayPlayerHolders.forEach { it.setPlayer(null) }
                }
            }
        }
    }
}

/** The formations the Starting 11 picker offers, in its order; the first is the default. */
val FORMATIONS: List<Starting11Formation> = listOf("4-4-2", "4-3-3", "4-2-3-1", "3-5-2", "3-4-3", "5-3-2", "4-5-1")
    .map { Starting11Formation.fromLineupName(it) }
