/*
 * Loads a match's lineups and substitution events from the SDK API at the same time and turns them
 * into MatchLineupData for the pitch and bench views. Each team's formation chooses its pitch slot
 * holders, and starting players fill those slots by index. Away slots are used in reverse order.
 * Bench players are split into used substitutes, ordered by minute and labelled with the minute
 * and the replaced player, and unused ones, labelled with their position. The result is null
 * unless both the home and the away lineups are present.
 */
package app.lineup

import android.content.Context
import app.di2.ForzaSdkWrapper
import app.events.Lineup2
import app.events.Lineup2.PitchPlayer
import app.events.Lineups
import app.events.MatchEvent2
import app.lineup2.TeamSide
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import se.velrivik.pitch.model.entities.match.MatchLineupData
import se.velrivik.pitch.model.entities.match.SubstitutionDetails
import se.velrivik.pitch.model.entities.match.SubstitutionModel
import se.velrivik.pitch.model.entities.match.TeamLineupData
import se.velrivik.pitch.model.entities.response.PlayerPosition
import se.velrivik.pitch.model.entities.starting11.Starting11Formation
import se.velrivik.pitch.model.entities.starting11.Starting11Player
import se.velrivik.pitch.model.entities.starting11.Starting11PlayerEvent
import se.velrivik.pitch.model.entities.starting11.Starting11PlayerHolder

class MatchLineupsRepository(
    private val context: Context,
    private val sdkWrapper: ForzaSdkWrapper
) {
    /**
     * Both requests run concurrently. If the substitution request fails, its map becomes empty, so
     * used substitutes end up null while everything else is still built.
     */
    suspend fun getMatchLineupData(matchId: Long): MatchLineupData? = coroutineScope {
        val lineupData = async { getLineupDetails(matchId) }
        val substitutionDetails = async { getSubstitutionDetails(matchId) }
        val lineups = lineupData.await()
        val substitutions = substitutionDetails.await()
        lineups?.home?.let { homeLineup ->
            lineups.away?.let { awayLineup ->
                val homePlayerHolders = getPlayerHolders(homeLineup, TeamSide.HOME)
                val awayPlayerHolders = getPlayerHolders(awayLineup, TeamSide.AWAY)
                val homeLineupData = buildTeamLineupData(homeLineup, substitutions.orEmpty(), homePlayerHolders)
                val awayLineupData = buildTeamLineupData(awayLineup, substitutions.orEmpty(), awayPlayerHolders)
                MatchLineupData(homeLineupData, awayLineupData)
            }
        }
    }

    suspend fun hasMatchLineupData(matchId: Long): Boolean = coroutineScope {
        // True only when the lineup request succeeds and both sides' lineups exist.
        getLineupDetails(matchId).let { it?.home != null && it.away != null }
    }

    /**
     * A failed API result becomes null through getOrNull, so callers treat failure like absent
     * data.
     */
    private suspend fun getLineupDetails(matchId: Long): Lineups? {
        return sdkWrapper.api.getLineups(matchId).getOrNull()
    }

    /**
     * Each key is the incoming player's id and each value holds the minute and the outgoing
     * player's last name. For example, player 7 replacing Smith at 63 gives 7 to (63, "Smith"). If
     * an id repeats, toMap keeps the later entry.
     */
    private suspend fun getSubstitutionDetails(matchId: Long): Map<Long, SubstitutionDetails>? {
        return sdkWrapper.api.getPeriods(matchId).getOrNull()?.flatMap { period ->
            period.events.filterIsInstance<MatchEvent2.Substitution>()
                .map { it.playerIn.id to SubstitutionDetails(it.matchMinute, it.playerOut.lastName.orEmpty()) }
        }?.toMap()
    }

    /**
     * Pitch players take the holder at their own index, so there must be at least as many holders
     * as pitch players or indexing throws.
     */
    private fun buildTeamLineupData(
        lineup: Lineup2, substitutionDetails: Map<Long, SubstitutionDetails>, playerHolders: ArrayList<Starting11PlayerHolder>
    ): TeamLineupData {
        // Players on pitch
        val startingPlayers = lineup.pitchPlayers.mapIndexed { index, pitchPlayer ->
            playerHolders[index].copy(
                player = Starting11Player(
                    pitchPlayer.id, getPlayerImageUrl(pitchPlayer.id), "${pitchPlayer.firstName} ${pitchPlayer.lastName}",
                    pitchPlayer.firstName, pitchPlayer.lastName, pitchPlayer.shirtNumber,
                    event = pitchPlayer.eventDigest?.run {
                        // The flags are goal scored, yellow card, red card and any substitution
                        // involvement.
                        Starting11PlayerEvent(
                            goalCount > 0,
                            card == PitchPlayer.EventDigest.Card.Yellow,
                            card == PitchPlayer.EventDigest.Card.Red,
                            substitution != null
                        )
                    }
                )
            )
        }
        // Substitutions at bench
        val benchPlayers = lineup.benchPlayers
        // When there are no substitution details, usedSubs is null rather than an empty list.
        val substitutes = if (substitutionDetails.isNotEmpty()) benchPlayers else null
        // A bench player counts as used only with a substitution digest and a known minute, which
        // makes the lookup below non-null. They are sorted by ascending minute.
        val substitutions = substitutes?.filter { benchPlayer ->
            benchPlayer.eventDigest?.substitution != null && substitutionDetails[benchPlayer.id] != null
        }
            ?.sortedWith(SubstitutionMinuteComparator(substitutionDetails))
            ?.map { pitchPlayer ->
                val substitutionDetail = substitutionDetails[pitchPlayer.id]!!
                // The detail line reads like "63' Smith".
                SubstitutionModel(
                    getPlayerImageUrl(pitchPlayer.id),
                    pitchPlayer.lastName.orEmpty(),
                    "${substitutionDetail.minute}' ${substitutionDetail.playerReplaced}"
                )
            }
        // Unused means no substitution in the digest, whatever the details map holds. The label is
        // the position text, or empty.
        val confirmedBenchedPlayers = benchPlayers
            .filter { it.eventDigest?.substitution == null }
            .map {
                SubstitutionModel(
                    getPlayerImageUrl(it.id),
                    it.lastName.orEmpty(),
                    PlayerPosition.fromPitchPlayer(context, it).orEmpty()
                )
            }
        // A formation of [4, 4, 2] becomes "4-4-2".
        return TeamLineupData(
            teamName = lineup.team.name,
            formation = lineup.formation.joinToString("-"),
            startingPlayers = startingPlayers,
            usedSubs = substitutions,
            unusedSubs = confirmedBenchedPlayers
        )
    }

    /**
     * The joined formation name selects the slot layout. Home gets a copy in order and away a
     * reversed copy.
     */
    private fun getPlayerHolders(lineup: Lineup2, side: TeamSide): ArrayList<Starting11PlayerHolder> {
        val lineupName = lineup.formation.joinToString("-")
        val starting11Formation = Starting11Formation.fromLineupName(lineupName)
        return if (side.isAway()) {
            ArrayList(starting11Formation.awayPlayerHolders.reversed())
        } else {
            ArrayList(starting11Formation.playerHolders)
        }
    }

    /**
     * A base URL plus id 123 gives "<base>/123.jpg".
     */
    private fun getPlayerImageUrl(playerId: Long): String {
        val baseUrl = sdkWrapper.playerImageBaseUrl
        return "$baseUrl/$playerId.jpg"
    }
}
