/*
 * Shows one topic with its paged comments and lets the user comment on it or edit, delete and
 * report it. onCreate reads the navigation arguments. When a topic object was passed, it is pushed
 * into the view model's state and feedTopic streams before loadTopic runs with true; otherwise
 * only the id is loaded, with false. Once the binding exists, onBindingCreated connects the
 * toolbar, input, list and view-model streams to handler objects, each observed with this fragment
 * as owner. Both view models are created lazily and scoped to this fragment, so the adapter, the
 * menu actions and the observers all share them.
 */
package se.velrivik.pitch.ui.fragment

import listeners.ClickActionListener
import app.chat.listeners.LongCharSequenceAdapter
import app.comments.ui.newCommentBinding
import app.databinding.TopicDetailsBinding
import app.match.ContextViewModel
import app.ui.handlers.ScrollToCommentsHandler
import app.ui.handlers.TopicDetailsRefreshAction
import app.ui.handlers.TopicDetailsToCreateTopicAction
import app.ui.handlers.TopicLikeClickHandler
import app.ui.handlers.TopicMenuDisplay
import app.ui.handlers.TopicSnackbarShower
import app.ui.handlers.TopicTextChangedListener
import se.velrivik.pitch.model.entities.response.Feed
import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.transition.Slide
import app.chat.listeners.ViewClickBinder
import com.ajansnaber.goztepe.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import analytics2.ViewEvent
import fragments.TopicCommentPagesObserver
import app.ui.handlers.TopicDetailsFragmentArgs
import app.ui.handlers.TopicMenuBinder
import fragments.TopicListListener
import se.velrivik.pitch.model.entities.comment.CommentHandler
import se.velrivik.pitch.utils.BaseBindingFragment
import se.velrivik.pitch.utils.DismissDialogListener
import se.velrivik.pitch.utils.combineActions
import se.velrivik.pitch.utils.navigateWithDirections
import se.velrivik.pitch.utils.observeFragmentView
import app.state.EmptyState
import app.state.NullState
import app.match.TopicViewModel

class TopicDetailsFragment :
    BaseBindingFragment<TopicDetailsBinding>(R.layout.fragment_topic_details), CommentHandler {

    companion object {
        const val DEFAULT_ZERO = 0
    }

    override val instanceVariableId: Int = 61

    /**
     * Lazily obtained from a provider scoped to this fragment, so each access returns the same
     * instance; the first access happens in onCreate.
     */
    val commentViewModel by lazy { ViewModelProvider(this).get(TopicViewModel::class.java) }
    val replyViewModel by lazy { ViewModelProvider(this).get(ContextViewModel::class.java) }
    /**
     * The getter reads commentViewModel.commentsPaged on every access instead of keeping its own
     * flag.
     */
    override val isCurrentlySending: LiveData<Boolean>
        get() = commentViewModel.commentsPaged
    val navArgs: TopicDetailsFragmentArgs by navArgs()
    /**
     * Stays 0 until onCreate copies it from the navigation arguments.
     */
    var topicId: Long = 0

    /**
     * Handed to deleteTopic as its completion callback; it keeps the fragment so the back stack
     * can be popped from it when invoked.
     */
    class PopBackAction(private val fragment: TopicDetailsFragment) : () -> Unit {
        override fun invoke() {
            fragment.findNavController().popBackStack()
        }
    }

    /**
     * Two string resources and a flag describing the state shown when there are no comments.
     */
    val emptyStateConfig = EmptyState(
        R.string.no_comments_yet,
        R.string.be_first_to_leave_comment,
        true,
    )

    override fun onOpenOnboarding(): Unit? =
        mainActivity?.openOnboarding()

    /**
     * Built on first access with this fragment as comment handler and the reply view model;
     * deletions are routed to TopicCommentDeletedHandler with this fragment.
     */
    val commentAdapter by lazy {
        newCommentBinding(
            this,
            replyViewModel,
            onCommentDeleted = TopicCommentDeletedHandler(this),
        )
            .build()
    }

    /**
     * Only hands the text to the view model; outcomes arrive later through commentPosted and
     * errors, which onBindingCreated observes.
     */
    override fun onWriteComment(comment: String) {
        commentViewModel.postComment(comment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        enterTransition = combineActions(Slide(80), androidx.transition.Fade())
        topicId = navArgs.topicId
        // Example: with a topic argument of id 7, the topic is pushed at once and loadTopic(7,
        // true) runs; without one, loadTopic(topicId, false) uses the id argument alone.
        navArgs.topic?.let {
            commentViewModel.state.onNext(NullState)
            commentViewModel.feedTopic.onNext(it)
            commentViewModel.loadTopic(it.id, true)
        } ?: commentViewModel.loadTopic(topicId, false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.edit_topic -> {
            // Whatever feedTopic last held, including a topic from the navigation arguments, is
            // passed on unchanged.
            val feed = commentViewModel.feedTopic.value
            findNavController().navigateWithDirections(TopicDetailsToCreateTopicAction(feed))
            true
        }
        R.id.delete_topic -> {
            // Without a context no dialog appears, yet the branch still reports the item as
            // handled.
            context?.let { ctx ->
                val message = ctx.getString(R.string.are_you_sure_you_want_to_delete_this_topic)
                val title = ctx.getString(R.string.close)
                MaterialAlertDialogBuilder(ctx)
                    .apply {
                        message.also(this::setTitle)
                        title.also { setPositiveButton(it, DismissDialogListener) }
                        // Confirming asks the view model to delete the topic and passes
                        // PopBackAction, so the screen closes from inside that callback.
                        setPositiveButton(R.string.yes) { _, _ -> commentViewModel.deleteTopic(PopBackAction(this@TopicDetailsFragment)) }
                        setNegativeButton(R.string.no, null)
                        show()
                    }
            }
            true
        }
        R.id.report_topic -> {
            commentViewModel.reportTopic()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override val transitionDuration = 200L

    override val analyticsScreen: ViewEvent = ViewEvent.TopicView


    override fun onBindingCreated(ergName1: TopicDetailsBinding, savedInstanceState: Bundle?) {
        with(ergName1) {
            toolbar.run {
                setNavigationOnClickListener(ClickActionListener(this@TopicDetailsFragment, 2))
                // Menu clicks reuse onOptionsItemSelected, so the toolbar and the options menu
                // share the edit, delete and report handling.
                setOnMenuItemClickListener { onOptionsItemSelected(it) }
            }
            // TopicMenuBinder receives the binding and reacts to each ownTopicFlag value.
            observeFragmentView(commentViewModel.ownTopicFlag, this@TopicDetailsFragment,
                TopicMenuBinder(this))
            // TopicDetailsRefreshAction is deferred until the view model reports the topic as
            // loaded.
            commentViewModel.waitUntilLoaded(TopicDetailsRefreshAction(this, this@TopicDetailsFragment))
            setPinnedFeeds(ViewClickBinder(TopicLikeClickHandler(this, this@TopicDetailsFragment)))
            setCommentListener(LongCharSequenceAdapter(TopicTextChangedListener(this@TopicDetailsFragment)))
            observeFragmentView(commentViewModel.errors, this@TopicDetailsFragment,
                TopicSnackbarShower(this@TopicDetailsFragment))
            commentsList.addOnScrollListener(TopicListListener(this))
            setFeeds(ViewClickBinder<Feed>(TopicMenuDisplay(this@TopicDetailsFragment)))
            // Each commentPosted value goes to ScrollToCommentsHandler, which is given both the
            // binding and the fragment.
            observeFragmentView(commentViewModel.commentPosted, this@TopicDetailsFragment,
                ScrollToCommentsHandler(ergName1,
                    this@TopicDetailsFragment))
            observeFragmentView(commentViewModel.commentPages, this@TopicDetailsFragment,
                TopicCommentPagesObserver(this@TopicDetailsFragment))
        }
    }
}
