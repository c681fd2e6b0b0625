/*
 * Ignores the topic it is given and always returns the comment fixed at construction.
 */
package app.feed2

import app.feed.model.LocalTopic

import se.velrivik.pitch.model.entities.response.Comment

internal class CommentSupplier(private val comment: Comment) : (LocalTopic) -> Comment {

    override fun invoke(it: LocalTopic): Comment = comment
}
