package se.velrivik.pitch.model.entities.statssdk

/** The four match statistics shown as home-against-away bars. */
data class MatchStatProgress(
    val possession: MatchStatProgressItem?,
    val shots: MatchStatProgressItem?,
    val shotsOnGoal: MatchStatProgressItem?,
    val corners: MatchStatProgressItem?
)

/** One bar: the home value out of the home and away total; not valid without both values. */
data class MatchStatProgressItem(
    val value: Int?,
    val max: Int?,
    val isValid: Boolean
)

/** A [home, away] pair as a bar. */
fun List<Int?>.toStatProgressItem(): MatchStatProgressItem {
    val home = getOrNull(0)
    val away = getOrNull(1)
    val total = if (home != null && away != null) home + away else null
    return MatchStatProgressItem(home, total, total != null && total > 0)
}
