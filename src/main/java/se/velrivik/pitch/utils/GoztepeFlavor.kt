/*
 * Exposes the registered team whose flavorName is "goztepe" as AppSettings by delegation, plus
 * per-squad keys derived from its flavorKey.
 */
package se.velrivik.pitch.utils

import app.config.AppSettings
import app.config.ClubLinks
import app.config.TeamRegistry

/**
 * The team is looked up at construction, and no match throws IllegalArgumentException, which fails
 * companion initialisation.
 */
class GoztepeFlavor : AppSettings by (
    TeamRegistry.TEAMS.firstOrNull { it.flavorName() == "goztepe" }
        ?: throw IllegalArgumentException("Flavor not found")
) {
    companion object {
        val INSTANCE = GoztepeFlavor()
        val current: GoztepeFlavor = INSTANCE

        /**
         * Each key appends a suffix to flavorKey, for example "k" gives "k_women".
         */
        val womenKey = current.flavorKey() + "_women"
        val u18Key = current.flavorKey() + "_u18"
        val u19Key = current.flavorKey() + "_u19"
        val u21Key = current.flavorKey() + "_u21"
        val u23Key = current.flavorKey() + "_u23"
    }

    /** The club's web links (the club shop is headerText) that the web shop screen loads. */
    object HomeLogoProvider {
        @JvmStatic
        fun getSettings(): AppSettings.StringValues? = ClubLinks()
    }
}
