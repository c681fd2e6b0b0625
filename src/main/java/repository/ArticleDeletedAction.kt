package repository

import app.feed2.CommentRepository
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers

/** Runs once the server has deleted an article: its stored copy goes too, so the stored feed no longer lists it. */
class ArticleDeletedAction(private val repository: CommentRepository, private val articleId: Long) : Action {
    override fun run() {
        repository.storage.feedDao.deleteById(articleId).subscribeOn(Schedulers.io()).onErrorComplete().subscribe()
    }
}
