/*
 * Shows supporters' comments in the recycler view of ListBinding and keeps its scroll position in
 * step with the activity-scoped MatchDetailViewModel2. The list config wraps one item binding from
 * newCommentBinding, given NonClubCommentFilter as its handler. Once the binding exists, three
 * observers run against the view lifecycle. One scrolls to the top when a non-club comment
 * arrives, one hands signalEvent to CommentsScrollObserver, and one re-registers a position
 * observer on supporterComments whenever a refresh starts. Teardown clears mainHandler and the
 * touch listener before calling super.
 */
package app.comments

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingConfigBuilder
import app.binding.ImmutableBindingConfig
import app.comments.ui.newCommentBinding
import app.databinding.ListBinding
import app.match.ContextViewModel
import app.match.MatchDetailViewModel2
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.utils.BaseBindingFragment
import se.velrivik.pitch.utils.logger
import se.velrivik.pitch.utils.observeFragmentView

/**
 * Supporters' comment list.
 */
class SupportersCommentsFragment : BaseBindingFragment<ListBinding>(R.layout.fragment_supporters_comments) {

    /**
     * Shared with the host activity, so its comment lists and flags outlive this fragment's view.
     */
    val commentsViewModel: MatchDetailViewModel2 by activityViewModels()
    /**
     * Scoped to this fragment rather than the activity and created on first use.
     */
    private val lineupViewModel: ContextViewModel by lazy {
        ViewModelProvider(this).get(ContextViewModel::class.java)
    }
    val mainHandler = Handler(Looper.getMainLooper())

    @JvmField val commentClickHandler: (Any?) -> Unit = { item ->
        if (item is Comment) {
            commentsViewModel.loadCommentLikeState(item)
        }
    }

    private val commentsItemBuilder by lazy {
        val builder = newCommentBinding(this, lineupViewModel, R.dimen.item_comment_padding_bottom_match_screen,
            onCommentDeleted = ClubCommentDeleteHandler(this))
        builder.setHandler(NonClubCommentFilter)
        builder.build()
    }

    /**
     * Reads viewLifecycleOwner, so the first access must come while the view exists; lazy then
     * keeps that first result for the fragment's lifetime.
     */
    val commentsAdapter by lazy {
        val builder = BindingConfigBuilder()
        builder.addItemBinding(commentsItemBuilder)
        builder.lifecycleOwner = viewLifecycleOwner
        ImmutableBindingConfig(builder)
    }

    override fun onBindingCreated(binding: ListBinding,
                                  savedInstanceState: Bundle?) {

        with(binding as ListBinding) {

            commentsViewModel.comments.observeFragmentView(this@SupportersCommentsFragment) {
                // Scrolls only when the list holds a Comment whose isClubComment is false or null;
                // a list made only of club comments returns early.
                it.find { item -> item is Comment && item.isClubComment != true }
                    ?: return@observeFragmentView

                scrollCommentsToTop(recyclerView)
            }
            recyclerView.setOnTouchListener(touchListener)
            // Bound to the view lifecycle, so it is removed when the view is destroyed.
            commentsViewModel.signalEvent.observe(viewLifecycleOwner,
                CommentsScrollObserver(this@SupportersCommentsFragment, binding))

            // Each emission of true replaces the position observer; false leaves it as it is.
            commentsViewModel.refreshing.observeFragmentView(this@SupportersCommentsFragment) {
                if (it) {
                    registerPositionObservers(recyclerView, commentsViewModel.supporterComments)
                }
            }
        }
    }

    // Scrolls back to the top when the list is already shown near its start.
    private fun scrollCommentsToTop(recyclerView: RecyclerView) {
        // The cast requires a LinearLayoutManager. An empty list reports -1, which also passes the
        // check below; a first visible position of 1 scrolls, while 5 does not.
        val firstVisible = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        logger().sink.log("OnNewItem: current firstVisible: $firstVisible")
        if (firstVisible <= 1) {
            recyclerView.postDelayed({ recyclerView.smoothScrollToPosition(0) }, 64)
        }
    }

    private var positionObserver: Observer<List<Any>>? = null

    private fun registerPositionObservers(view: RecyclerView,
                                          feed: LiveData<List<Any>>) {
        // Owner is the view lifecycle, so this observer is removed with the view; an earlier
        // one is replaced.
        positionObserver?.let { feed.removeObserver(it) }
        positionObserver = ScrollOnChangeObserver(view, feed).also { feed.observe(viewLifecycleOwner, it) }
    }

    private inner class ScrollOnChangeObserver(private val view: RecyclerView,
                                               private val liveData: LiveData<List<Any>>) : Observer<List<Any>> {
        override fun onChanged(value: List<Any>) {
            // The comment position wins; only when it is null is the man-of-the-match position
            // tried, and when both are null nothing scrolls. Either scroll runs 1000 ms later.
            val position = commentsViewModel.getCommentPosition(liveData)
            if (position != null) {
                Handler().postDelayed({
                    view.scrollToPosition(position)
                }, 1000)
            } else {
                val motmPosition = commentsViewModel.getManOfTheMatchPosition(liveData)
                if (motmPosition != null) Handler().postDelayed({
                    view.scrollToPosition(motmPosition)
                }, 1000)
            }
        }
    }

    /**
     * Records a touch time at most once per 1000 ms and returns false, so the recycler view still
     * handles every event. Touches at 5000, 5500 and 6100 ms record 5000, then 6100.
     */
    class TouchThrottleListener : View.OnTouchListener {
        var lastTouchTime = 0L
        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            val time = SystemClock.elapsedRealtime()
            if (time - lastTouchTime > 1000) {
                lastTouchTime = time
            }
            return false
        }
    }

    private val touchListener = TouchThrottleListener()

    @SuppressLint("ClickableViewAccessibility")
    override fun onDestroyView() {
        // A null token removes every pending callback and message on this handler; the touch
        // listener is detached while binding is still reachable, before super runs.
        mainHandler.removeCallbacksAndMessages(null)
        (binding as ListBinding).recyclerView.setOnTouchListener(null)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        arguments?.getString("apiVariant")
    }
}
