/*
 * Shows a remote resource feed item in a WebView together with its comment list, like button and
 * an owner menu for editing or deleting it. onCreate points FeedViewModel3 and its comments source
 * at the navigation id, starts loading, and routes the view model's retry and error relays to
 * navigating up and to toasts. Once the binding exists, the toolbar menu, ownership-driven menu
 * visibility, a combined feed-and-comments state stream and a full-screen-capable chrome client
 * are wired. Posting a comment and toggling a like each run as an Rx chain kept in the view model
 * under a fixed key, with the loading relay and live like values updated around it.
 */
package se.velrivik.pitch.ui.fragment

import app.binding.ImmutableBindingConfig
import app.binding.BindingConfigBuilder
import analytics2.ViewEvent
import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.match.LikeUpdater
import se.velrivik.pitch.model.entities.response.Comment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.oauth.UserTokenViewModel
import com.ajansnaber.goztepe.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.comments.ui.newCommentBinding
import app.databinding.RemoteResourceBinding
import app.ui.handlers.ArticleDetailsToManageArticleAction
import app.ui.handlers.ArticleMenuVisibilityAction
import app.ui.handlers.ArticlePremiumOrOpenAction
import app.ui.handlers.DialogActionListener
import app.ui.handlers.RemoteResourceFragmentArgs
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import app.chat.listeners.ViewClickBinder
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.comment.CommentHandler
import se.velrivik.pitch.model.entities.request.CommentRequest
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.model.entities.response.Type
import se.velrivik.pitch.utils.DismissDialogListener
import se.velrivik.pitch.utils.ImmersiveBindingFragment
import se.velrivik.pitch.utils.isHideCommentsEnabled
import se.velrivik.pitch.utils.getErrorMessage
import se.velrivik.pitch.utils.navigateWithDirections
import se.velrivik.pitch.utils.observeFragmentView
import se.velrivik.pitch.utils.setSecureFlag
import se.velrivik.pitch.utils.showToastOnMain
import se.velrivik.pitch.utils.toObservable
import app.match.ContextViewModel
import app.match.FeedViewModel3
import app.match.FinalStateFilter
import app.match.ResultStateMerger
import data.PostedCommentMapper

class RemoteResourceFragment : ImmersiveBindingFragment<RemoteResourceBinding>(R.layout.fragment_remote_resourse),
    CommentHandler {

    val navArgs by navArgs<RemoteResourceFragmentArgs>()

    /**
     * All three view models are scoped to this fragment and created lazily on first access, so
     * they must not be touched before the fragment is attached.
     */
    val webViewModel by lazy { ViewModelProvider(this).get(UserTokenViewModel::class.java) }
    val viewModel by lazy { ViewModelProvider(this).get(FeedViewModel3::class.java) }
    private val contentViewModel by lazy { ViewModelProvider(this).get(ContextViewModel::class.java) }

    override val analyticsScreen: ViewEvent?
        get() = ViewEvent.RemoteResourceView

    override val isCurrentlySending: LiveData<Boolean>
        get() = viewModel.loadingState

    private lateinit var webView: WebView

    // The page's toolbar and background colours as the binding reads them; none is given, so the layout's stay.
    val toolbarColor = MutableLiveData<Int>()
    val backgroundColor = MutableLiveData<Int>()

    override val instanceVariableId: Int = 61

    /**
     * Reads viewLifecycleOwner on first use, which Fragment only allows while the view exists, so
     * this must first be accessed between view creation and destruction.
     */
    val elementsHandler by lazy {
        BindingConfigBuilder().apply {
            addItemBinding(contentAdapter)
            lifecycleOwner = viewLifecycleOwner
        }.let { ImmutableBindingConfig(it) }
    }

    /**
     * The comment list binding uses the fragment itself, not its view, as lifecycle owner, and
     * reports deletions back through RemoteCommentDeletedHandler.
     */
    private val contentAdapter by lazy {
        newCommentBinding(
            lifecycleOwner = this,
            viewModel = contentViewModel,
            onCommentDeleted = RemoteCommentDeletedHandler(this)
        ).build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A negative id, such as -1, skips setting and loading the feed entirely, while the relay
        // subscriptions and token load below still run.
        navArgs.id.takeIf { it >= 0 }?.let { id ->
            val type = Type.REMOTE_RESOURCE
            // Point both the feed and its comments source at this resource
            viewModel.feedId = id
            // The comments source is invalidated after each of its fields changes, so it reloads
            // for the new anchor and again for the new type.
            val commentsFactory = viewModel.commentsFactory
            commentsFactory.anchorId = id
            commentsFactory.invalidate()
            viewModel.feedType = type
            commentsFactory.type = type
            commentsFactory.invalidate()
            viewModel.loadFeed()
        }
        // A retry event leaves the screen; it is moved to the main thread because navigation must
        // run there.
        viewModel.addDisposable(
            viewModel.retryRelay.observeOn(AndroidSchedulers.mainThread())
                .subscribe { findNavController().navigateUp() }
        )
        // Errors from loading and from onWriteComment end up here and are only shown while the
        // fragment still has a context.
        viewModel.addDisposable(
            viewModel.errorRelay.observeOn(AndroidSchedulers.mainThread()).subscribe { error ->
                context?.let { ctx ->
                    ctx.showToastOnMain(1, ctx.getErrorMessage(error))
                }
            }
        )
        webViewModel.loadUserToken()
    }

    override fun onBindingCreated(binding: RemoteResourceBinding, savedInstanceState: Bundle?) {
        binding.toolbar.setOnMenuItemClickListener(::onOptionsItemSelected)
        viewModel.ownFeedLive.observeFragmentView(this, ArticleMenuVisibilityAction(binding))
        val onState = ArticlePremiumOrOpenAction(this, binding)
        // combineLatest emits nothing until both the state and the comments error stream have
        // emitted once; distinctUntilChanged drops repeats of an equal combined state.
        val states = Observable.combineLatest(
            viewModel.combinedState.toObservable().distinctUntilChanged(),
            viewModel.commentsFactory.errorState,
            ResultStateMerger(viewModel)
        )
        viewModel.addDisposable(
            states.filter(FinalStateFilter)
                .retry(1)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe { onState() }
        )
        binding.webView.webChromeClient = CustomViewChromeClient()
        // The chrome client reads webView, so this assignment must happen before any custom view
        // callback arrives.
        webView = binding.webView
    }

    override fun onDestroy() {
        // Clears the activity's secure flag as this fragment goes away.
        activity?.setSecureFlag(false)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.edit_article -> {
                // runCatching turns any navigation exception into a false return instead of a
                // crash.
                kotlin.runCatching {
                    findNavController().navigateWithDirections(
                        ArticleDetailsToManageArticleAction(viewModel.feedId)
                    )
                }.isSuccess
            }
            R.id.delete_article -> {
                // With no context no dialog is shown, yet the item still counts as handled.
                context?.let { ctx ->
                    val message: String? = ctx.getString(R.string.are_you_sure_you_want_to_delete_this_article)
                    val closeText: String? = ctx.getString(R.string.close)
                    MaterialAlertDialogBuilder(ctx).apply {
                        if (message != null) setMessage(message)
                        setPositiveButton(closeText ?: ctx.getString(R.string.close), DismissDialogListener)
                    }
                        .setPositiveButton(R.string.yes, DialogActionListener(this, 1))
                        .setNegativeButton(R.string.no, null)
                        .show()
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onWriteComment(comment: String) {
        // Blank input, such as "   ", is dropped before the loading indicator is raised.
        if (comment.isBlank()) return
        viewModel.loadingRelay.onNext(true)

        val commentRepository = viewModel.router
        val feedType = viewModel.feedType
        val feedId = viewModel.feedId
        // When comments are hidden the send fails at once with UnsupportedOperationException,
        // which reaches errorRelay and is shown as a toast.
        var single = if (isHideCommentsEnabled()) {
            Single.error<Comment>(UnsupportedOperationException("Comments are not supported"))
        } else {
            // The search call must complete before the comment is posted; the posted result is
            // then mapped with the feed id.
            commentRepository.deviceRepository.search(comment)
                .andThen(commentRepository.api.postFeedItemComment(feedId, feedType, CommentRequest(comment = comment)))
                .map(PostedCommentMapper(feedId))
        }

        // doFinally lowers the loading indicator after success, error or disposal alike, so it
        // never stays on.
        single = single.doFinally { viewModel.loadingRelay.onNext(false) }

        viewModel.putDisposable(
            "sendComment",
            single.observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                onSuccess = { viewModel.commentsFactory.insertItem(1, 0, it) },
                onError = { viewModel.errorRelay.onNext(it) }
            )
        )
    }

    override fun onOpenOnboarding(): Unit? = mainActivity?.openOnboarding()

    /**
     * Lets web content such as video go full screen by placing its custom view over the whole
     * activity window.
     */
    inner class CustomViewChromeClient : WebChromeClient() {

        private var customView: View? = null

        override fun onShowCustomView(view: View, callback: CustomViewCallback) {

            //Hide the web view
            webView.visibility = View.GONE

            //Add new view
            if (customView != null) {
                requireActivity().window.decorView.let { decorView ->
                    decorView as FrameLayout
                    decorView.removeView(customView)
                }
            }
            customView = view
            customView?.requestFocus()
            // The decor view is cast to FrameLayout so the custom view can be added at full width
            // and height.
            requireActivity().window.decorView.let {
                it as FrameLayout
                it.addView(
                    customView,
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                )
            }
            customView!!.isVisible = true
            // Orientation is unlocked while the custom view is shown and set back to portrait when
            // it is hidden.
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }

        @SuppressLint("SourceLockedOrientationActivity")
        override fun onHideCustomView() {
            // The custom view is only hidden here, not removed; the next onShowCustomView detaches
            // it.
            customView!!.isVisible = false
            webView.visibility = View.VISIBLE

            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    val likeClickListener =
        ViewClickBinder<Feed> { _, _ ->
            if (CurrentUser.isConfirmed()) {
                // Updates are optimistic: with liked false and 10 likes, the screen at once shows
                // liked with 11 before the server answers.
                viewModel.feedLive.value?.let { liveFeed ->
                    val originalValue = liveFeed.liked.value ?: false
                    val likeCount = liveFeed.likes.value ?: 0L
                    liveFeed.liked.postValue(originalValue.not())
                    liveFeed.likes.postValue(if (originalValue) likeCount - 1L else likeCount + 1L)

                    viewModel.run {
                        putDisposable(
                            "likeTopic",
                            navigator.observeLikeState(feedId, liveFeed.type.strId)
                                .doOnSuccess { reactionResponse ->
                                    if (reactionResponse.isLiked == originalValue){
                                        liveFeed.liked.postValue(originalValue)
                                        liveFeed.likes.postValue(likeCount)
                                    }
                                }
                                .subscribeBy(onError = LikeUpdater(this, liveFeed, likeCount, originalValue))
                        )
                    }
                }
            } else {
                // Guests and unconfirmed users get a hint bubble placed using the comment view's
                // measured height, instead of a like.
                mainActivity?.showChatBubble(getString(R.string.guest_user_like_message),binding.commentView.measuredHeight,delay = 2)
            }
        }

    companion object {
        const val LOGIN_REQUEST_CODE = 0
    }
}
