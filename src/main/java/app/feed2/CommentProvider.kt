/*
 * Ignores the LocalFeed it receives and returns the comment captured at construction, so a
 * feed-based chain can emit that comment.
 */
package app.feed2

import app.feed.model.LocalFeed
import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.model.entities.response.Comment

class CommentProvider(private val comment: Comment) : Lambda<Comment>(1), Function1<LocalFeed, Comment> {
  override fun invoke(p1: LocalFeed): Comment {
    return comment
  }
}
