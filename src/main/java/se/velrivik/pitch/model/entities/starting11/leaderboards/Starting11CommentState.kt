package se.velrivik.pitch.model.entities.starting11.leaderboards

/**
 * What the Starting 11 card of a match shows: nothing unless the game is on (visible) for a match
 * the user can play (isSupportedMatch); then the points once the leaderboard is out, else the
 * confirmed lineup, else the call to pick one.
 */
data class Starting11CommentState(
    val completed: Boolean,
    val visible: Boolean,
    val leaderboardVisible: Boolean,
    val isSupportedMatch: Boolean
) {
    val showAtAll: Boolean
        get() = visible && isSupportedMatch

    val showMatchScore: Boolean
        get() = showAtAll && leaderboardVisible

    val showLineupReady: Boolean
        get() = showAtAll && completed && !leaderboardVisible

    val showPredict: Boolean
        get() = showAtAll && !completed && !leaderboardVisible
}
