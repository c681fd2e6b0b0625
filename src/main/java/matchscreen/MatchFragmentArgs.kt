package matchscreen

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The match screen's navigation arguments (main_graph's matchDetails: matchId, apiVariant with the
 * default "DEFAULT"); the optional ones a deep link or another screen may add read -1 (none) or
 * null / "" when absent.
 */
data class MatchFragmentArgs(
  val matchId: Long,
  val apiVariant: String = "DEFAULT",
  val ratingId: Long = -1L,
  val pollId: Long = -1L,
  val s11lineupDelta: Long = -1L,
  val deepLinkId: String? = null,
  val userId: String = "",
  val teamId: String? = null
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MatchFragmentArgs {
      bundle.setClassLoader(MatchFragmentArgs::class.java.classLoader)
      if (!bundle.containsKey("matchId")) {
        throw IllegalArgumentException("Required argument \"matchId\" is missing and does not have an android:defaultValue")
      }
      // A deep link hands its path values over as strings.
      val matchId = bundle.get("matchId").let { if (it is String) it.toLong() else bundle.getLong("matchId") }
      return MatchFragmentArgs(
        matchId,
        // The graph's default "DEFAULT" (a deep link names no team) stands for the club's own team.
        bundle.getString("apiVariant")?.takeIf { it != "DEFAULT" } ?: se.velrivik.pitch.utils.TeamConfig.apiVariant(),
        bundle.getLong("ratingId", -1L),
        bundle.getLong("pollId", -1L),
        bundle.getLong("s11lineupDelta", -1L),
        bundle.getString("deepLinkId"),
        bundle.getString("userId") ?: "",
        bundle.getString("teamId")
      )
    }
  }
}
