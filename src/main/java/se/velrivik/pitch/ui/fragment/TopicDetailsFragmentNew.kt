package se.velrivik.pitch.ui.fragment

import colorspace.ActionAdapter
import android.os.Bundle
import android.view.MenuItem
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.transition.Slide
import app.chat.listeners.ViewBinder
import app.chat.listeners.ViewClickBinder
import com.ajansnaber.goztepe.R
import comments.newCommentBinding
import databinding.FragmentTopicDetailsNewBinding
import analytics2.ViewEvent
import fragments.NewTopicCommentClickListener
import fragments.NewTopicCommentPagesObserver
import fragments.NewTopicCommentPostedObserver
import fragments.NewTopicDeleteClickListener
import fragments.NewTopicErrorObserver
import fragments.NewTopicFeedObserver
import fragments.NewTopicHeaderClickListener
import fragments.NewTopicLoadedCallback
import fragments.NewTopicReportClickListener
import fragments.NewTopicShareClickListener
import fragments.TopicDetailsFragmentNewArgs
import fragments.TopicDetailsNewEditDirections
import handlers.NavigationClickListener
import se.velrivik.pitch.model.entities.comment.CommentHandler
import se.velrivik.pitch.utils.BaseBindingFragment
import se.velrivik.pitch.utils.ClubConfig
import se.velrivik.pitch.utils.combineTransitions
import se.velrivik.pitch.utils.hideKeyboard
import se.velrivik.pitch.utils.navigateSafe
import se.velrivik.pitch.utils.observeFragmentView
import app.state.EmptyState
import states.ListState
import viewmodels.CommentReplyViewModel
import app.match.TopicViewModel

/**
 * Same flow as TopicDetailsFragment, but with share and report actions in the layout, a branded or
 * tinted comment list, and a transition on exit as well as on entry.
 */
class TopicDetailsFragmentNew :
    BaseBindingFragment<FragmentTopicDetailsNewBinding>(R.layout.fragment_topic_details_new), CommentHandler {

    companion object {
        const val DEFAULT_ZERO = 0
    }

    override val instanceVariableId: Int = 61

    /**
     * Scoped to this fragment, not to the activity, so state isn't shared with
     * TopicDetailsFragment.
     */
    val commentViewModel by lazy { ViewModelProvider(this).get(TopicViewModel::class.java) }
    val replyViewModel by lazy { ViewModelProvider(this).get(CommentReplyViewModel::class.java) }
    override val isCurrentlySending: LiveData<Boolean>
        get() = commentViewModel.loading
    val navArgs: TopicDetailsFragmentNewArgs by navArgs()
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

    val commentAdapter by lazy {
        newCommentBinding(
            handler = this,
            replyViewModel = replyViewModel,
            isOwnerBrandVisible = !ClubConfig.current().isEnabled(),
            readerTint = R.color.white,
            deletedHandler = TopicCommentDeletedHandler2(this),
        )
            .build()
    }

    override fun onWriteComment(comment: String) {
        commentViewModel.postComment(comment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        enterTransition = combineTransitions(Slide(80), androidx.transition.Fade())
        // Uses the same slide (80 is Gravity.BOTTOM) on exit as on entry.
        exitTransition = combineTransitions(Slide(80), androidx.transition.Fade())
        topicId = navArgs.topicId
        // A passed topic is shown first and then reloaded with true. A bare id is loaded with
        // false.
        navArgs.topic?.let {
            commentViewModel.state.emit(ListState.NullState)
            commentViewModel.initialTopic.emit(it)
            commentViewModel.loadTopic(it.id, true)
        } ?: commentViewModel.loadTopic(topicId, false)
    }

    /**
     * Every branch handled here falls through to return true. Only unknown items reach super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.edit_topic ->
                navigateSafe(
                    findNavController(),
                    TopicDetailsNewEditDirections(commentViewModel.feedTopic.value),
                )
            R.id.delete_topic -> {
                // requireContext throws if the fragment is detached when the item is chosen.
                with(AlertDialog.Builder(requireContext())) {
                    setMessage(R.string.are_you_sure_you_want_to_delete_this_topic)
                    setPositiveButton(R.string.yes, NewTopicDeleteClickListener(this@TopicDetailsFragmentNew))
                    setNegativeButton(R.string.no, null)
                }.show()
            }
            R.id.report_topic -> commentViewModel.reportTopic()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun transitionDelay(): Long = 200L

    override fun screenViewEvent(): ViewEvent = ViewEvent.TopicView


    override fun onBindingCreated(ergName2: FragmentTopicDetailsNewBinding, savedInstanceState: Bundle?) {
        with(ergName2) {
            toolbar.run {
                setNavigationOnClickListener(NavigationClickListener(this@TopicDetailsFragmentNew, 2))
                setOnMenuItemClickListener(ActionAdapter(this@TopicDetailsFragmentNew, 6))
            }
            // The header follows displayedTopic here, not feedTopic.
            observeFragmentView(commentViewModel.displayedTopic, this@TopicDetailsFragmentNew,
                NewTopicFeedObserver(this))
            commentViewModel.waitUntilLoaded(NewTopicLoadedCallback(this, this@TopicDetailsFragmentNew))
            setOnHeaderClick(ViewBinder(NewTopicHeaderClickListener(this, this@TopicDetailsFragmentNew)))
            setOnCommentClick(ViewClickBinder(NewTopicCommentClickListener(this@TopicDetailsFragmentNew)))
            setOnShareClick(ViewBinder(NewTopicShareClickListener(this@TopicDetailsFragmentNew)))
            setOnReportClick(ViewBinder(NewTopicReportClickListener(this@TopicDetailsFragmentNew)))
            observeFragmentView(commentViewModel.errors, this@TopicDetailsFragmentNew,
                NewTopicErrorObserver(this@TopicDetailsFragmentNew))
            observeFragmentView(commentViewModel.commentPosted, this@TopicDetailsFragmentNew,
                NewTopicCommentPostedObserver(ergName2,
                    this@TopicDetailsFragmentNew))
            observeFragmentView(commentViewModel.commentPages, this@TopicDetailsFragmentNew,
                NewTopicCommentPagesObserver(this@TopicDetailsFragmentNew))
        }
    }

    /**
     * Does nothing without a binding. The cast means a commentInput that isn't an EditText is
     * ignored.
     */
    val keyboardHideHandler = ViewBinder { _, _ ->
        if (hasBinding) {
            (binding.commentInput as? EditText)?.let { hideKeyboard(it) }
        }
    }
}
