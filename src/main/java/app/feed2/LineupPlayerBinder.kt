/*
 * Fills a Starting11Formation from a lineup: the formation comes from the lineup's arrangement
 * name, and each holder slot gets the matching player plus guessedCorrect when known.
 */
package app.feed2

import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.model.entities.response.Player
import se.velrivik.pitch.model.entities.starting11.Starting11Formation
import se.velrivik.pitch.model.entities.starting11.Starting11Lineup
import se.velrivik.pitch.model.entities.starting11.Starting11Player

class LineupPlayerBinder(private val lineup: Starting11Lineup)
  : Lambda<Starting11Formation?>(1), Function1<List<Player>, Starting11Formation?> {

  override fun invoke(players: List<Player>): Starting11Formation? {
    // When fromLineupName returns null, the function returns null and no slots are filled.
    return Starting11Formation.fromLineupName(lineup.arrangement)?.also { formation ->
      for (index in 0 until formation.playerHolders.size) {
        // validatedPlayers may be shorter than the slot count, and an out-of-range index gives
        // null instead of throwing.
        val validatedPlayer = try {
          lineup.validatedPlayers?.get(index)
        } catch (e: IndexOutOfBoundsException) {
          null
        }
        // Without a validated entry, the id comes from playerIds at the same index.
        val playerId = validatedPlayer?.playerId
            ?: lineup.playerIds[index].toLong()
        val guessedCorrect = validatedPlayer?.guessedCorrect
        val player = players.firstOrNull { it.id == playerId }
        // A slot whose player id is not in the list stays unset.
        player?.also {
          formation.playerHolders[index].setPlayer(Starting11Player.fromPlayer(player, guessedCorrect))
        }
      }
    }
  }
}
