/*
 * Pairs the home and away lineups; the flags check whether either side has bench rows.
 */
package se.velrivik.pitch.model.entities.match

/** Both teams' lineups of a match. */
data class MatchLineupData(
    val home: TeamLineupData,
    val away: TeamLineupData
) {
    /**
     * A null usedSubs list counts as empty.
     */
    val hasUsedSubsData: Boolean
        get() = !home.usedSubs.isNullOrEmpty() || !away.usedSubs.isNullOrEmpty()

    val hasUnusedSubsData: Boolean
        get() = home.unusedSubs.isNotEmpty() || away.unusedSubs.isNotEmpty()
}
