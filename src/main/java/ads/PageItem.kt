/*
 * Page slots that can show an ad, each with an optional match state. The odds and poll slots also
 * name a match ID, and the poll slot carries an answer string.
 */
package ads

sealed class PageItem {

    /**
     * Defaults to null in the three banner kinds, while the match-bound kinds must pass it
     * explicitly, even if the value is null.
     */
    abstract val matchState: MatchState?

    data class ProfileCardBanner(override val matchState: MatchState? = null) : PageItem()
    data class TeamCardBanner(override val matchState: MatchState? = null) : PageItem()
    data class FeedBannerAd(override val matchState: MatchState? = null) : PageItem()
    data class MatchPageOddsTab(override val matchState: MatchState?, val matchId: Long) : PageItem()
    data class MatchOddsHeader(override val matchState: MatchState?, val matchId: Long) : PageItem()
    data class FeedPinnedMatchOdds(override val matchState: MatchState?, val matchId: Long) : PageItem()
    data class PollsAd(override val matchState: MatchState?, val matchId: Long, val answer: String) : PageItem()
    data class TeamProfileMatchOdds(override val matchState: MatchState?, val matchId: Long) : PageItem()
}
