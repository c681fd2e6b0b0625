package repository

import se.velrivik.pitch.model.entities.response.DataResponse
import se.velrivik.pitch.model.entities.team.Match

/** The pinned matches of the feed out of their page. */
object PinnedMatchesMapper : (DataResponse<Match>) -> List<Match> {
    override fun invoke(response: DataResponse<Match>): List<Match> = response.data
}
