package app.feed2

import org.junit.Assert.assertEquals
import org.junit.Test
import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.model.entities.response.DataResponse

class CommentOwnerTest {
    /** Topic and article comments carry their feed's id as owner, which the delete handlers compare. */
    @Test
    fun pageCommentsGetTheFeedAsOwner() {
        val page = DataResponse(listOf(Comment(id = 1), Comment(id = 2, ownerId = 5)), 1, 2, 2, 1, null)
        assertEquals(listOf(42L, 42L), CommentFeedIdMapper(42).invoke(page).data.map { it.ownerId })
    }
}
