package se.velrivik.pitch.utils

/**
 * The club's remotely served settings as the video screen reads them. No remote settings source is configured, so
 * there is no player configuration (no player key for the player's ad banner).
 */
class RemoteConfig {
    class PlayerConfig(val playerKey: String?)

    fun getPlayerConfig(): PlayerConfig? = null

    companion object {
        val instance = RemoteConfig()
    }
}
