package app.playback.errors

/** The player state that the view timer's listener checks. */
enum class PlayerFragmentHost {
    BUFFERING
}
