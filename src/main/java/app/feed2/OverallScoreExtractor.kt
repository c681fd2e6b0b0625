/*
 * Reads a lineup's overallScore, for use as a map function.
 */
package app.feed2

import se.velrivik.pitch.model.entities.starting11.Starting11Lineup

internal object OverallScoreExtractor : (Starting11Lineup) -> Double {

    override fun invoke(it: Starting11Lineup): Double = it.overallScore
}
