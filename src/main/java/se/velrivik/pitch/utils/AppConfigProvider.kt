package se.velrivik.pitch.utils

/**
 * The club's settings as the remote resource screen reads them: its web settings say whether the web view handles
 * links itself (enabled) or leaves them to the default handling.
 */
object AppConfigProvider {
    class WebSettings(val enabled: Boolean)

    object Config {
        fun getWebSettings(): WebSettings? = WebSettings(enabled = false)
    }

    val config = Config
}
