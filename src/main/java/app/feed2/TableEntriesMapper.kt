package app.feed2

import se.velrivik.pitch.model.entities.response.SimpleResponse
import se.velrivik.pitch.model.entities.team.Table

/** Unwraps the tables of a team from the response. */
object TableEntriesMapper : (SimpleResponse<List<Table>>) -> List<Table> {
    override fun invoke(response: SimpleResponse<List<Table>>): List<Table> = response.data
}
