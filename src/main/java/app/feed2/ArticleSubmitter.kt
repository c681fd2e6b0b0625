/*
 * Function that saves the given Feed through the repository's storage and returns nothing.
 */
package app.feed2

import se.velrivik.pitch.model.entities.response.Feed

class ArticleSubmitter(private val presenter: CommentRepository) :
    Function1<Feed, Unit> {

    override fun invoke(article: Feed) {
        presenter.storage.saveFeed(article)
    }
}
