/*
 * Navigation arguments for the score prediction screen: two team logo URLs and a match id, rebuilt
 * from a Bundle by fromBundle. Each key must be present or fromBundle throws
 * IllegalArgumentException, though the URL values themselves may be null.
 */
package mivetix

import android.os.Bundle
import androidx.navigation.NavArgs

data class PredictScoreFragmentArgs(
    val firstTeamLogoUrl: String?,
    val secondTeamLogoUrl: String?,
    val matchId: Long
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PredictScoreFragmentArgs {
            val firstTeamLogoUrl: String?
            bundle.setClassLoader(PredictScoreFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("firstTeamLogoUrl")) {
                // A key that is present but holds null yields null here, which is accepted because
                // both URL fields are nullable.
                firstTeamLogoUrl = bundle.getString("firstTeamLogoUrl")
            } else {
                throw IllegalArgumentException("Required argument \"firstTeamLogoUrl\" is missing and does not have an android:defaultValue")
            }
            val secondTeamLogoUrl: String?
            if (bundle.containsKey("secondTeamLogoUrl")) {
                secondTeamLogoUrl = bundle.getString("secondTeamLogoUrl")
            } else {
                throw IllegalArgumentException("Required argument \"secondTeamLogoUrl\" is missing and does not have an android:defaultValue")
            }
            val matchId: Long
            if (bundle.containsKey("matchId")) {
                // This read runs only after containsKey succeeds, so a missing id throws instead
                // of silently becoming 0.
                matchId = bundle.getLong("matchId")
            } else {
                throw IllegalArgumentException("Required argument \"matchId\" is missing and does not have an android:defaultValue")
            }
            return PredictScoreFragmentArgs(firstTeamLogoUrl, secondTeamLogoUrl, matchId)
        }
    }
}
