/*
 * Match phases, each paired with its own trackingValue string.
 */
package ads

enum class MatchState(val trackingValue: String) {
  PREMATCH("prematch"), LIVE("live"), AFTER("postmatch"), NONE("none")
}
