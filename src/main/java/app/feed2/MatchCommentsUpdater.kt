package app.feed2

import se.velrivik.pitch.model.entities.team.Match

internal class MatchCommentsUpdater(private val matchId: Long) : Function1<Match, Match> {
    override fun invoke(it: Match): Match {
        // A null mLatestComments stays null. Every comment gets the match id as its owner.
        return it.copy(mLatestComments = it.mLatestComments?.map {
            it.copy(ownerId = matchId)
        })
    }
}
