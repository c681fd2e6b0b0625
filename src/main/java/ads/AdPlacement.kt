package ads

/**
 * Where an ad is shown; its name tags the ad's requests and log lines.
 */
sealed class AdPlacement(val name: String) {
    class Profile : AdPlacement("Profile")
    class MatchPageOddsTab : AdPlacement("MatchPageOddsTab")
}
