package player

/** Where the player's controls put their slide bar. */
enum class SlidePosition {
    bottom
}
