/*
 * Shows a discussion feed in one list, where Feed items of type TOPIC are bound by a topic card
 * binding and all other items by an article binding, both merged into one config that diffs items
 * by Feed id. Likes, new comments and comment deletions are sent to the FeedViewModel2 taken from
 * the activity, and article clicks navigate to the article details. refresh smoothly scrolls the
 * list back to its first item and, once that scroll stops, posts a ScrollToTopRunnable after 300
 * ms.
 */
package se.velrivik.pitch.ui.fragment.discuss

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import analytics2.ViewEvent
import app.binding.BindingConfigBuilder
import app.binding.ImmutableBindingConfig
import app.comments.ui.newCommentBinding
import com.ajansnaber.goztepe.R
import app.databinding.DiscussFragmentBinding
import app.discuss.ChangedPublicPropertiesCollector
import app.discuss.FeedDiffCallback
import app.discuss.FeedPropertyReader
import app.discuss.MainActivityToggle
import app.discuss.ScrollToTopRunnable
import app.discuss.TopicCardBuilder
import app.discuss.TopicsLayoutListener
import app.chat.listeners.LongCharSequenceAdapter
import app.chat.listeners.ViewClickBinder
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import app.ui.listeners.DiscussClickListener
import app.nav.args.ActionDiscussToArticleDetails
import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.model.entities.response.Type
import se.velrivik.pitch.utils.BaseBindingFragment
import se.velrivik.pitch.utils.Refreshable
import se.velrivik.pitch.utils.createWithOptionalOwner
import se.velrivik.pitch.utils.getErrorMessage
import se.velrivik.pitch.utils.navigateWithDirections
import se.velrivik.pitch.utils.observeFragmentView
import se.velrivik.pitch.utils.showToastOnMain
import app.match.ContextViewModel
import app.match.FeedViewModel2

class DiscussFragment : BaseBindingFragment<DiscussFragmentBinding>(R.layout.fragment_discuss), Refreshable {

    /**
     * Scoped to the hosting activity, so PagedDiscussFragment in the same activity gets this same
     * instance; the activity must be attached on first read.
     */
    val viewModel: FeedViewModel2 by lazy { ViewModelProvider(activity!!).get(FeedViewModel2::class.java) }
    /**
     * Scoped to this fragment, so the comment list state lives and dies with it.
     */
    private val listModel: ContextViewModel by lazy { ViewModelProvider(this).get(ContextViewModel::class.java) }
    override val instanceVariableId = 61
    override val analyticsScreen: ViewEvent
        get() = ViewEvent.ForumView

    /**
     * Built on first use, which happens when headerAdapter passes it in as an extra.
     */
    private val listAdapter by lazy {
        newCommentBinding(this, listModel, onCommentDeleted = ::handleCommentDeleted).build()
    }

    private val headerAdapter by lazy {
        TopicCardBuilder().apply {
            // Accepts only TOPIC items, the exact complement of feedAdapter's handler, so each
            // Feed is claimed by one of the two bindings.
            setHandler { it.type == Type.TOPIC }
            putExtra(152, ViewClickBinder { _: View, feed: Feed -> viewModel.toggleTopicLike(feed) })
            putExtra(30, listAdapter)
            putExtra(169, LongCharSequenceAdapter { feedId: Long, text: CharSequence? -> viewModel.sendComment(feedId, text.toString()) })
            putExtra(125, ViewClickBinder(FeedItemClickAction(this@DiscussFragment)))
            putExtra(32, true)
            putExtra(13, viewModel.badWords.toObservable().createWithOptionalOwner())
            setItemVariableId(87)
        }.build()
    }

    /**
     * Built eagerly at construction; its lambdas only call findNavController and read viewModel
     * when clicked, after the view exists.
     */
    private val feedAdapter = FeedItemBindingBuilder().apply {
        setHandler { it.type != Type.TOPIC }
        putExtra(125, ViewClickBinder { view: View, feed: Feed ->
            findNavController().navigateWithDirections(ActionDiscussToArticleDetails(feed.id, view.id == R.id.comment))
        })
        putExtra(152, ViewClickBinder { _: View, feed: Feed -> viewModel.toggleArticleLike(feed) })
        setItemVariableId(87)
    }.build()

    val concatAdapter by lazy {
        val idProperty = Feed::id
        BindingConfigBuilder().apply {
            addItemBinding(headerAdapter)
            addItemBinding(feedAdapter)
            // Items are matched by Feed::id, and the same property is handed to the collector of
            // changed properties.
            diffCallback = FeedDiffCallback(FeedPropertyReader(idProperty), ChangedPublicPropertiesCollector(idProperty))
            lifecycleOwner = this@DiscussFragment
        }.let { ImmutableBindingConfig(it) }
    }

    override fun onBindingCreated(binding: DiscussFragmentBinding, savedInstanceState: Bundle?) {
        val discussBinding = binding as DiscussFragmentBinding
        // Tied to viewLifecycleOwner, so the keyboard listener is dropped when the view is
        // destroyed.
        KeyboardVisibilityEvent.setEventListener(requireActivity(), viewLifecycleOwner, MainActivityToggle(this))

        discussBinding.contentCard.setOnClickListener(DiscussClickListener(this, 2))

        // Feed state updates reach the layout through TopicsLayoutListener, which gets both the
        // binding and this fragment.
        observeFragmentView(viewModel.feedState, this, TopicsLayoutListener(discussBinding, this))
    }

    override fun refresh() {
        fun getSmoothScroller(): RecyclerView.SmoothScroller {
            return object : LinearSmoothScroller(context) {
                override fun onStop() {
                    super.onStop()
                    (binding as DiscussFragmentBinding).elementsList.postDelayed(ScrollToTopRunnable(this@DiscussFragment), 300)
                }

                // Snap the target item to the top of the list
                override fun getVerticalSnapPreference(): Int {
                    // -1 is LinearSmoothScroller.SNAP_TO_START.
                    return -1
                }
            }
        }

        val smoothScroller = getSmoothScroller()
        smoothScroller.targetPosition = 0

        (binding as DiscussFragmentBinding).elementsList.layoutManager.let {
            (it as? LinearLayoutManager)?.startSmoothScroll(smoothScroller)
        }
    }

    /**
     * On success the deleted comment goes to the view model for removal; on failure a toast with
     * the error message is shown, but only while a context is attached, otherwise the error is
     * dropped.
     */
    private fun handleCommentDeleted(result: Result<Comment>) {
        if (!result.isFailure) {
            viewModel.removeComment(result.getOrNull())
        } else {
            context?.let { context ->
                val error = result.exceptionOrNull()!!
                context.showToastOnMain(1, context.getErrorMessage(error))
            }
        }
    }
}
