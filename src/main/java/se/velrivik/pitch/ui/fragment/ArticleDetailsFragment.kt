/*
 * Shows one article with its comments, lets a confirmed user like the article or post a comment,
 * and offers edit and delete actions from the toolbar. onCreate points the comment source at the
 * navigation argument's article id and subscribes to the view model's refresh and error streams.
 * onBindingCreated wires the toolbar menu and a callback that fires once the first load settles.
 * The fragment-scoped CommentsViewModel holds the shared state: lastLoadedId is reused by the
 * like, comment and edit paths, and every subscription is kept there as a disposable. The
 * activity's secure flag follows the article's premium status and is cleared again in onDestroy.
 */
package se.velrivik.pitch.ui.fragment

import analytics2.ViewEvent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.binding.BindingConfigBuilder
import app.binding.ImmutableBindingConfig
import com.ajansnaber.goztepe.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import androidx.navigation.fragment.findNavController
import app.comments.ui.newCommentBinding
import app.feed2.CommentSubmitter
import data.PostedCommentMapper
import app.databinding.ArticleDetailsBinding
import app.chat.listeners.ViewClickBinder
import app.ui.handlers.ArticleAccessHandler
import app.ui.handlers.ArticleDetailsFragmentArgs
import app.ui.handlers.ArticleDetailsToManageArticleAction
import app.ui.handlers.ArticleMenuVisibilityListener
import screens.DeleteArticleListener
import app.ui.handlers.FeedItemBuilder
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.comment.CommentHandler
import se.velrivik.pitch.model.entities.request.CommentRequest
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.utils.DismissDialogListener
import se.velrivik.pitch.utils.ImmersiveBindingFragment
import se.velrivik.pitch.utils.getErrorMessage
import se.velrivik.pitch.utils.navigateWithDirections
import se.velrivik.pitch.utils.observeFragmentView
import se.velrivik.pitch.utils.setSecureFlag
import se.velrivik.pitch.utils.showToastOnMain
import se.velrivik.pitch.utils.toObservable
import app.match.CombineStatesFunction
import viewmodel.CommentErrorCallback
import viewmodel.CommentSentCallback
import app.match.CommentsViewModel
import app.match.ContextViewModel
import app.match.FinalStateFilter
import viewmodel.LikeCallback
import viewmodel.LikeRevertCallback
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy

class ArticleDetailsFragment : ImmersiveBindingFragment<ViewDataBinding>(R.layout.fragment_article_details), CommentHandler {

    override val instanceVariableId = 61

    /**
     * Scoped to the fragment through ViewModelProvider(this), so lastLoadedId and the stored
     * disposables outlive view recreation but not the fragment itself.
     */
    val viewModel by lazy { ViewModelProvider(this).get(CommentsViewModel::class.java) }
    private val feedViewModel by lazy { ViewModelProvider(this).get(ContextViewModel::class.java) }

    val navArgs by navArgs<ArticleDetailsFragmentArgs>()

    /**
     * Built once per fragment, so every view created afterwards reuses the same comment row
     * binding.
     */
    private val articlesAdapter by lazy {
        newCommentBinding(this, feedViewModel, onCommentDeleted = ArticleCommentDeletedHandler(this)).build()
    }
    /**
     * Guests only get a chat bubble, raised by the measured height of the comment view. For a
     * confirmed user the change is applied before the request returns. For example, with liked =
     * false and likes = 10, the UI first shows true and 11. If the request fails,
     * LikeRevertCallback receives the original 10 and false.
     */
    private val likeHandler = ViewClickBinder { _: View, _: Feed ->
        if (CurrentUser.isConfirmed()) {
            val article = viewModel.articleLiveData.value
            if (article != null) {
                // Unset LiveData values count as not liked and zero likes, so the first tap on an
                // unloaded count shows 1.
                val liked = article.liked.value ?: false
                val likes = article.likes.value ?: 0L
                // Update the like state right away; the callback reverts it if the request fails
                article.liked.postValue(!liked)
                article.likes.postValue(if (liked) likes - 1L else likes + 1L)
                val likeRequest = viewModel.navigator.observeLikeState(viewModel.lastLoadedId, article.type.strId)
                val withRevert = likeRequest.doOnError(LikeRevertCallback(viewModel, article, likes, liked))
                val withResult = withRevert.flatMapCompletable(LikeCallback(viewModel))
                viewModel.putDisposable("likeTopic", withResult.subscribe())
            }
        } else {
            mainActivity?.showChatBubble(
                message = getString(R.string.guest_user_like_message),
                offset = (binding as ArticleDetailsBinding).commentView.measuredHeight
            )
        }
    }
    /**
     * Lazy, so one like item binding is shared by every view, unlike commentsSection, which is
     * rebuilt on each read.
     */
    private val likeNavArgs by lazy {
        FeedItemBuilder().apply {
            itemVariableId = 87
            putExtra(152, likeHandler)
        }.build()
    }

    /**
     * The like binding is added before the comments binding. Because this uses viewLifecycleOwner,
     * it must be read while the view exists, or Android throws. It is made anew for each view (its
     * binding reads it once), so the rows live with the view shown.
     */
    val commentsSection get() = run {
        val builder = BindingConfigBuilder().apply {
            addItemBinding(likeNavArgs)
            addItemBinding(articlesAdapter)
            lifecycleOwner = viewLifecycleOwner
        }
        ImmutableBindingConfig(builder)
    }

    /**
     * Sending state is read straight from the view model's userStateLiveData, so it stays correct
     * across view recreation.
     */
    override val isCurrentlySending: LiveData<Boolean> get() = viewModel.userStateLiveData

    override val analyticsScreen: ViewEvent? = ViewEvent.ArticleView

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        binding as ArticleDetailsBinding
        binding.toolbar.setOnMenuItemClickListener { onOptionsItemSelected(it) }
        observeFragmentView(viewModel.isOwnFeed, this, ArticleMenuVisibilityListener(binding))

        // Report once, after the first final loading state of the comments
        val onLoaded = ArticleAccessHandler(this, binding)
        // distinctUntilChanged drops repeated loading states, so combineLatest emits again only
        // when the state actually changes or the error state emits.
        val loadingChanges = viewModel.stateLiveData.toObservable().distinctUntilChanged()
        val commentsError = viewModel.commentsFactory.errorState
        val combined = Observable.combineLatest(loadingChanges, commentsError, CombineStatesFunction(viewModel))
        // take(1) makes onLoaded run at most once per binding. observeOn moves it to the main
        // thread because it touches the binding's views.
        val firstResult = combined.filter(FinalStateFilter).take(1L).observeOn(AndroidSchedulers.mainThread())
        viewModel.addDisposable(firstResult.subscribe { onLoaded() })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val articleId = navArgs.articleId
        // A negative id leaves lastLoadedId and the factory untouched, so nothing is reloaded.
        // Like, comment and edit then use whatever id the view model already held.
        if (articleId >= 0L) {
            viewModel.lastLoadedId = articleId
            val factory = viewModel.commentsFactory
            factory.feedId = articleId
            factory.invalidate()
        }

        viewModel.addDisposable(
            viewModel.refreshSignal.observeOn(AndroidSchedulers.mainThread()).subscribe {
                findNavController().navigateUp()
            }
        )
        viewModel.addDisposable(
            viewModel.errorSubject.observeOn(AndroidSchedulers.mainThread()).subscribe { throwable: Throwable ->
                val context = context
                // When the fragment is detached there is no context, and the error is dropped
                // without a toast.
                if (context != null) {
                    context.showToastOnMain(1, context.getErrorMessage(throwable))
                }
            }
        )
        // A premium article turns on the activity's secure flag. Any other article turns it off,
        // so the flag follows the latest loaded value.
        observeFragmentView(viewModel.articleLiveData, this) { feed: Feed ->
            activity?.setSecureFlag(feed.isPremium)
        }
    }

    override fun onDestroy() {
        // Cleared before destruction so the flag does not stay set on the activity after this
        // screen is gone.
        activity?.setSecureFlag(false)
        super.onDestroy()
    }

    /**
     * Blank or whitespace-only text is ignored. Otherwise the loading flag goes up, the
     * deviceRepository.search completable must finish before the comment is posted, and the result
     * is mapped and handed to CommentSubmitter. doFinally lowers the flag on success, error or
     * disposal.
     */
    override fun onWriteComment(comment: String) {
        if (!comment.isBlank()) {
            viewModel.isLoadingState.onNext(true)
            val repository = viewModel.router
            val articleId = viewModel.lastLoadedId
            val checked = repository.deviceRepository.search(comment)
            val request = CommentRequest(comment)
            val posted = checked.andThen(repository.api.postArticleComment(articleId, request))
            val mapped = posted.map(PostedCommentMapper(articleId))
            val refreshed = mapped.flatMap(CommentSubmitter(repository, articleId))
            val finished = refreshed.doFinally { viewModel.isLoadingState.onNext(false) }
            viewModel.putDisposable(
                "sendComment",
                finished.observeOn(AndroidSchedulers.mainThread()).subscribeBy(onError = CommentErrorCallback(viewModel), onSuccess = CommentSentCallback(viewModel))
            )
        }
    }

    override fun onOpenOnboarding(): Unit? = mainActivity?.openOnboarding()

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.edit_article -> {
                // runCatching turns any exception from navigation into a false return instead of a
                // crash.
                runCatching {
                    findNavController().navigateWithDirections(
                        ArticleDetailsToManageArticleAction(
                            viewModel.lastLoadedId
                        )
                    )
                }.isSuccess
            }
            R.id.delete_article -> {
                // With no context no dialog is shown, but the item still counts as handled.
                context?.let { context ->
                    MaterialAlertDialogBuilder(context).apply {
                        setMessage(context.getString(R.string.are_you_sure_you_want_to_delete_this_article))
                        setPositiveButton(context.getString(R.string.close), DismissDialogListener)
                        setPositiveButton(
                            R.string.yes,
                            DeleteArticleListener(this@ArticleDetailsFragment, 0)
                        )
                        setNegativeButton(R.string.no, null)
                        show()
                    }
                }
                true
            }
            else -> {
                // Items not named above fall through to the default handling.
                super.onOptionsItemSelected(item)
            }
        }
    }
}
