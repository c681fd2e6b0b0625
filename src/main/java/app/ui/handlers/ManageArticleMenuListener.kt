/*
 * Saves the article when a menu item on the manage article screen is clicked. It reads the title,
 * message and messages from the fragment's model, puts the model's poll state into loading, and
 * picks an update or create API call by the article id. The subscription is stored in the model
 * under the "article" key. Results go to FeedHandler on success and FeedErrorHandler on error.
 */
package app.ui.handlers

import android.view.MenuItem
import app.match.FeedErrorHandler
import app.match.FeedHandler
import app.state.LoadingState
import io.reactivex.rxkotlin.subscribeBy
import se.velrivik.pitch.model.entities.request.ArticleRequest
import se.velrivik.pitch.ui.fragment.ManageArticleFragment

internal class ManageArticleMenuListener(private val fragment: ManageArticleFragment) : MenuItem.OnMenuItemClickListener {

    /**
     * Always returns true, so the click counts as consumed even when the save stops early.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {

        fun save() {
            val model = fragment.model
            val articleId = fragment.articleId
            // A null or blank title or message, or null messages, returns before the poll state is
            // touched, so no request is made.
            val title = model.title.value?.takeIf { it.isNotBlank() } ?: return
            val message = model.message.value?.takeIf { it.isNotBlank() } ?: return
            val messages = model.messages.value ?: return

            model.pollState.onNext(LoadingState())
            // A non-negative id updates an existing article, otherwise a new one is created
            val single = when {
                articleId >= 0 -> {
                    val repository = model.router
                    // Because doOnSuccess sits upstream of the subscriber, onArticleSaved runs
                    // before FeedHandler receives the result.
                    repository.api.updateArticle(articleId, ArticleRequest(title, message, messages, false))
                        .doOnSuccess(repository::onArticleSaved)
                }
                else -> {
                    val repository = model.router
                    repository.api.createArticle(ArticleRequest(title, message, messages, false))
                        .doOnSuccess(repository::onArticleSaved)
                }
            }

            model.putDisposable("article", single.subscribeBy(onError = FeedErrorHandler(model), onSuccess = FeedHandler(model)))
        }

        save()

        return true
    }

}
