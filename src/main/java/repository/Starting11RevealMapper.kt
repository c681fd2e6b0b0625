package repository

import io.reactivex.functions.Function
import se.velrivik.pitch.model.entities.starting11.Starting11Lineup

/** The user's Starting 11 for a match is revealed once its players have been validated. */
object Starting11RevealMapper : Function<Starting11Lineup, Boolean> {
    override fun apply(lineup: Starting11Lineup): Boolean = lineup.validatedPlayers != null
}
