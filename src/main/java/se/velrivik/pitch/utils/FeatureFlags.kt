package se.velrivik.pitch.utils

/** The club's switches for the badges shown beside a topic's author (both on, as AppConfig's club settings). */
class FeatureFlags {

    class Badges(private val adminBadge: Boolean, private val verifiedBadge: Boolean) {
        fun isAdminBadgeEnabled(): Boolean = adminBadge

        fun isVerifiedBadgeEnabled(): Boolean = verifiedBadge
    }

    private val badges = Badges(adminBadge = true, verifiedBadge = true)

    fun getBadges(): Badges? = badges

    companion object {
        val instance = FeatureFlags()

        /** The reduced video screen layout is off: the club shows the full one. */
        fun isReducedUi(): Boolean = false
    }
}
