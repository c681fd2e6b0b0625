package se.velrivik.pitch.utils

/** The club team whose data the club API serves: its slug is the flavour's key. */
object TeamConfig {
    val current: TeamConfig get() = this

    val teamSlug: String get() = GoztepeFlavor.current.flavorKey()

    fun apiVariant(): String = teamSlug

    fun currentTeamSlug(): String = teamSlug
}
