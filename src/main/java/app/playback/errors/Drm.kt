package app.playback.errors

/** DRM of a player source. */
object Drm {
    enum class Scheme {
        WidevineCENC,
        PlayReadyCENC
    }
}
