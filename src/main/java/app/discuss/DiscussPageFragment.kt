/*
 * Fragment that shows the discussion feed as one list mixing topic cards and article cards. Two
 * item bindings, each limited by a type filter, are combined in concatAdapter with an id-based
 * diff callback. Click and submit handlers reach the views through extras keyed by integers. The
 * activity-scoped FeedViewModel2 receives likes, comment removals and navigation actions.
 */
package app.discuss

import android.view.View
import analytics2.ViewEvent
import androidx.lifecycle.ViewModelProvider
import app.binding.BindingConfigBuilder
import app.binding.ImmutableBindingConfig
import app.chat.listeners.LongCharSequenceAdapter
import app.chat.listeners.ViewClickBinder
import app.comments.ui.newCommentBinding
import app.databinding.ValueBinding
import app.match.ContextViewModel
import app.match.FeedViewModel2
import app.nav.args.ActionDiscussToArticleDetails
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.request.Order
import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.utils.BaseBindingFragment
import se.velrivik.pitch.utils.GoztepeFlavor
import se.velrivik.pitch.utils.getErrorMessage
import se.velrivik.pitch.utils.showToastOnMain
import se.velrivik.pitch.utils.toLiveData

class DiscussPageFragment :
    BaseBindingFragment<ValueBinding>(R.layout.fragment_discuss_page) {

    private val loadingIndicator = ViewEvent.ForumView

    override val analyticsScreen: ViewEvent?
        get() = loadingIndicator

    /**
     * Scoped to the activity, so other fragments of it share this instance; activity!! throws if
     * read while detached.
     */
    val model: FeedViewModel2 by lazy {
        ViewModelProvider(activity!!).get(FeedViewModel2::class.java)
    }

    private val pageViewModel by lazy {
        ViewModelProvider(this).get(ContextViewModel::class.java)
    }

    /**
     * The menu layout is used unless the flavor config hides the menu.
     */
    private val commentsAdapter by lazy {
        val hasShowMenu = !GoztepeFlavor.INSTANCE
            .config()
            .isMenuHidden()
        newCommentBinding(
            this,
            pageViewModel,
            isDefaultLayout = hasShowMenu,
            backgroundRes = R.color.discuss_comments_bg,
            onCommentDeleted = ::handleCommentDeleted
        ).build()
    }

    /**
     * Passing commentsAdapter as an extra forces its lazy creation when this binding is first
     * built.
     */
    private val topicsAdapter by lazy {
        TopicCardBuilder().apply {
            setHandler(TopicTypeFilter)
            putExtra(152, ViewClickBinder(TopicLikeClickHandler(this@DiscussPageFragment)))
            putExtra(30, commentsAdapter)
            putExtra(169, LongCharSequenceAdapter(CommentSubmitHandler(this@DiscussPageFragment)))
            putExtra(125, ViewClickBinder(CommentViewClickHandler(this@DiscussPageFragment)))
            putExtra(156, ViewClickBinder(TopicMenuHandler(this@DiscussPageFragment)))
            putExtra(32, true)
            putExtra(13, model.badWords.toObservable().toLiveData())
            itemVariableId = 87
        }.build()
    }

    /**
     * Built eagerly when the fragment is constructed; the click lambdas touch the lazy model only
     * when invoked.
     */
    private val articlesAdapter = ArticleCardBuilder().apply {
        setHandler(ArticleTypeFilter)
        // Posts a navigation action with the article id and a flag that is true only when the
        // tapped view is the comment view.
        putExtra(125, ViewClickBinder { view: View, item: Feed ->
            model.clickSubject.postValue(
                ActionDiscussToArticleDetails(
                    item.id,
                    view.id == R.id.comment
                )
            )
        })
        putExtra(152, ViewClickBinder { _: View, article: Feed ->
            model.toggleArticleLike(article)
        })
        itemVariableId = 87
    }.build()

    val concatAdapter by lazy {
        ImmutableBindingConfig(BindingConfigBuilder().apply {
            addItemBinding(topicsAdapter)
            addItemBinding(articlesAdapter)
            val idProperty = Feed::id
            // Items are matched by Feed id, so two entries with equal ids count as the same item.
            diffCallback = FeedDiffCallback(
                FeedPropertyReader(idProperty),
                ChangedPublicPropertiesCollector(idProperty)
            )
            lifecycleOwner = this@DiscussPageFragment
        })
    }

    private fun handleCommentDeleted(result: Result<Comment>) {
        if (result.isSuccess) {
            model.removeComment(result.getOrNull())
        } else {
            // On failure the exception is non-null, so the !! holds; the toast is skipped when no
            // context is attached.
            context?.let {
                it.showToastOnMain(1, it.getErrorMessage(result.exceptionOrNull()!!))
            }
        }
    }

    enum class DiscussOrder(val order: Order) {
        RECENT(Order.INSERTED),
        POPULAR(Order.LIKED)
    }

    companion object {

        /**
         * Holds one entry; PageSelectionListener indexes into this list by page position.
         */
        val orders = listOf(DiscussOrder.RECENT)
    }
}
