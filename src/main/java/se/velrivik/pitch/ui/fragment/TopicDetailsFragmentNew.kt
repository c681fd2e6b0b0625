/*
 * Shows one topic and its paged comments in a second layout, with commenting, sharing, reporting,
 * editing and deleting. onCreate handles a passed topic and an id-only topic the same way as the
 * first version. A passed topic is pushed into state and feedTopic before loadTopic(id, true);
 * otherwise loadTopic(topicId, false) runs. onBindingCreated then connects the binding's click and
 * submit slots and the feedTopicLive, errors, commentPosted and commentPages streams to handler
 * objects that take this fragment. Toolbar menu clicks and options menu clicks both go through
 * onOptionsItemSelected.
 */
package se.velrivik.pitch.ui.fragment

import app.chat.listeners.LongCharSequenceAdapter
import app.comments.ui.newCommentBinding
import app.databinding.TopicDetailsBinding2
import app.match.ContextViewModel
import app.ui.handlers.CommentsScrollLambda
import app.ui.handlers.TopicDetailsArgs
import app.ui.handlers.TopicDetailsClickListener
import app.ui.handlers.TopicDetailsToCreateTopicAction2
import app.ui.handlers.TopicLikeLambda
import app.ui.handlers.TopicSectionScrollLambda
import app.ui.handlers.TopicShareAction
import app.ui.handlers.TopicSnackbarAction
import app.ui.handlers.TopicTextChangeHandler
import se.velrivik.pitch.model.entities.response.Feed
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.transition.Slide
import app.chat.listeners.ViewClickBinder
import com.ajansnaber.goztepe.R
import analytics2.ViewEvent
import fragments.NewTopicCommentPagesObserver
import fragments.NewTopicFeedObserver
import se.velrivik.pitch.model.entities.comment.CommentHandler
import se.velrivik.pitch.utils.BaseBindingFragment
import se.velrivik.pitch.utils.ClubConfig
import se.velrivik.pitch.utils.combineActions
import se.velrivik.pitch.utils.hideKeyboard
import se.velrivik.pitch.utils.navigateWithDirections
import se.velrivik.pitch.utils.observeFragmentView
import app.state.EmptyState
import app.state.NullState
import app.match.TopicViewModel

class TopicDetailsFragmentNew :
    BaseBindingFragment<TopicDetailsBinding2>(R.layout.fragment_topic_details_new), CommentHandler {

    companion object {
        const val DEFAULT_ZERO = 0
    }

    override val instanceVariableId: Int = 61

    /**
     * Lazily obtained from a provider scoped to this fragment, so the adapter, the menu and the
     * observers all use one instance.
     */
    val commentViewModel by lazy { ViewModelProvider(this).get(TopicViewModel::class.java) }
    val replyViewModel by lazy { ViewModelProvider(this).get(ContextViewModel::class.java) }
    override val isCurrentlySending: LiveData<Boolean>
        get() = commentViewModel.commentsPaged
    val navArgs: TopicDetailsArgs by navArgs()
    var topicId: Long = 0

    class PopBackAction(private val fragment: TopicDetailsFragmentNew) : () -> Unit {
        override fun invoke() {
            fragment.findNavController().popBackStack()
        }
    }

    init {
        EmptyState(
            R.string.no_comments_yet,
            R.string.be_first_to_leave_comment,
            true,
        )
    }

    override fun onOpenOnboarding(): Unit? =
        mainActivity?.openOnboarding()

    /**
     * isDefaultLayout is the inverse of the club config's menu-hidden flag, read once when the
     * adapter is first built, so an existing adapter does not see later config changes.
     */
    val commentAdapter by lazy {
        newCommentBinding(
            this,
            replyViewModel,
            isDefaultLayout = !ClubConfig.config().isMenuHidden(),
            backgroundRes = R.color.white,
            onCommentDeleted = TopicCommentDeletedHandler2(this),
        )
            .build()
    }

    override fun onWriteComment(comment: String) {
        commentViewModel.postComment(comment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Enter and exit use the same slide-and-fade combination.
        enterTransition = combineActions(Slide(80), androidx.transition.Fade())
        exitTransition = combineActions(Slide(80), androidx.transition.Fade())
        topicId = navArgs.topicId
        // Example: a topic argument with id 12 leads to loadTopic(12, true) after pushing the
        // topic; without one, loadTopic(topicId, false) runs.
        navArgs.topic?.let {
            commentViewModel.state.onNext(NullState)
            commentViewModel.feedTopic.onNext(it)
            commentViewModel.loadTopic(it.id, true)
        } ?: commentViewModel.loadTopic(topicId, false)
    }

    /**
     * Every matched branch falls through to return true; unknown ids return the base class result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.edit_topic ->
                findNavController().navigateWithDirections(TopicDetailsToCreateTopicAction2(commentViewModel.feedTopic.value))
            R.id.delete_topic -> {
                // requireContext throws if the fragment is not attached; confirming goes to
                // TopicDetailsClickListener and declining only dismisses.
                with(AlertDialog.Builder(requireContext())) {
                    setMessage(R.string.are_you_sure_you_want_to_delete_this_topic)
                    setPositiveButton(R.string.yes, TopicDetailsClickListener(this@TopicDetailsFragmentNew))
                    setNegativeButton(R.string.no, null)
                }.show()
            }
            R.id.report_topic -> commentViewModel.reportTopic()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override val transitionDuration = 200L

    override val analyticsScreen: ViewEvent = ViewEvent.TopicView


    override fun onBindingCreated(ergName2: TopicDetailsBinding2, savedInstanceState: Bundle?) {
        with(ergName2) {
            toolbar.run {
                // Navigation clicks call navigateUp on the fragment's nav controller.
                setNavigationOnClickListener { findNavController().navigateUp() }
                setOnMenuItemClickListener { onOptionsItemSelected(it) }
            }
            observeFragmentView(commentViewModel.feedTopicLive, this@TopicDetailsFragmentNew,
                NewTopicFeedObserver(this))
            // TopicSectionScrollLambda runs only once the view model reports the topic as loaded.
            commentViewModel.waitUntilLoaded(TopicSectionScrollLambda(this, this@TopicDetailsFragmentNew))
            setOnFeedClick(ViewClickBinder(TopicLikeLambda(this, this@TopicDetailsFragmentNew)))
            setOnCommentSubmit(LongCharSequenceAdapter(TopicTextChangeHandler(this@TopicDetailsFragmentNew)))
            setOnShareClick(ViewClickBinder(TopicShareAction(this@TopicDetailsFragmentNew)))
            // The clicked view and feed are ignored; the report goes through the view model's
            // reportTopic.
            setOnReportClick(ViewClickBinder { _: View, _: Feed -> commentViewModel.reportTopic() })
            observeFragmentView(commentViewModel.errors, this@TopicDetailsFragmentNew,
                TopicSnackbarAction(this@TopicDetailsFragmentNew))
            observeFragmentView(commentViewModel.commentPosted, this@TopicDetailsFragmentNew,
                CommentsScrollLambda(ergName2,
                    this@TopicDetailsFragmentNew))
            observeFragmentView(commentViewModel.commentPages, this@TopicDetailsFragmentNew,
                NewTopicCommentPagesObserver(this@TopicDetailsFragmentNew))
        }
    }

    /**
     * Ignores both click arguments; it hides the keyboard only while a binding exists and
     * commentInput is an EditText, and otherwise does nothing.
     */
    val keyboardHideHandler = ViewClickBinder { _: View, _: Any? ->
        if (hasBinding) {
            (binding.commentInput as? EditText)?.let { it.hideKeyboard(true) }
        }
    }
}
