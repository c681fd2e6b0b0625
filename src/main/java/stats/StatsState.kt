package stats

/** Whether the player's stats reporting runs; StatsConfig starts it disabled. */
enum class StatsState {
    DISABLED
}
