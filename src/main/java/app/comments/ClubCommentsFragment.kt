/*
 * Shows a match's club feed in a RecyclerView whose rows include comments, polls, quizzes, man of
 * the match, Starting 11, rank and score prediction items, each bound by a builder that is handed
 * click handlers and view-model data as extras. The activity-scoped MatchDetailViewModel2 supplies
 * the feed, refresh state, match and prediction, and most handlers either forward to it, share an
 * item or navigate. `adapter` gathers every item binding into one ImmutableBindingConfig for the
 * current view. onBindingCreated wires the view's observers and touch listener, and onDestroyView
 * removes that listener again. Unconfirmed users are stopped with a chat bubble before the
 * premium, rank and share-event actions.
 */
package app.comments

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.analytics.event.MatchSecondBannerEvent
import app.binding.BindingConfigBuilder
import app.binding.ImmutableBindingConfig
import app.chat.listeners.ClickAdapter
import app.chat.listeners.ClickListener
import app.chat.listeners.ItemClickAdapter
import app.chat.listeners.ItemClickListener
import app.chat.listeners.LongPredicateAdapter
import app.databinding.RecyclerBinding
import app.match.MatchDetailViewModel2
import app.match.PollAnswerViewModel
import app.nav.args.ActionGlobalGoPremium
import app.ui.handlers.ActionMatchToSeasonLeaderboards
import com.ajansnaber.goztepe.R
import java.io.Serializable
import se.velrivik.pitch.analytics.taxonomy.subscription.SubscriptionSourceView
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.ApiVariant
import se.velrivik.pitch.model.entities.ApiVariantBranchObject
import se.velrivik.pitch.model.entities.Starting11
import se.velrivik.pitch.model.entities.firebase.FirebaseEvents
import se.velrivik.pitch.model.entities.response.AdBanner
import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.model.entities.miveTix.ScorePredictionShare
import se.velrivik.pitch.model.entities.social.ManOfTheMatch
import se.velrivik.pitch.model.entities.social.Poll
import se.velrivik.pitch.model.entities.starting11.Starting11Share
import se.velrivik.pitch.model.entities.starting11.leaderboards.Starting11LineupType
import se.velrivik.pitch.model.entities.starting11.leaderboards.Starting11UserRank
import se.velrivik.pitch.ui.fragment.starting11.leaderboards.SeasonLeaderboardsFragment
import se.velrivik.pitch.utils.AppFlavor
import se.velrivik.pitch.utils.BaseBindingFragment
import se.velrivik.pitch.utils.navigateWithDirections
import se.velrivik.pitch.utils.observeFragmentView
import se.velrivik.pitch.utils.openUrl
import share.ShareHelper
import starting11.BannerViewModel

class ClubCommentsFragment : BaseBindingFragment<RecyclerBinding>(R.layout.fragment_club_comments) {

    /**
     * Scoped to the activity, so this instance and its feed and match state are shared with other
     * fragments of the same activity and outlive this fragment's view.
     */
    val viewModel by activityViewModels<MatchDetailViewModel2>()
    val clubViewModel by viewModels<PollAnswerViewModel>()
    /**
     * Scoped to this fragment and passed into the rank and score prediction bindings.
     */
    private val commentsDetailViewModel by viewModels<BannerViewModel>()

    /**
     * Falls back to the default variant's team slug when no "apiVariant" argument was given. Read
     * again on each access and put into the man of the match, Starting 11 and score prediction
     * share payloads.
     */
    val apiVariantSlug: String
        get() = arguments?.getString("apiVariant") ?: ApiVariant.DEFAULT.teamSlug


    /**
     * Any entity that is not a Comment, including null, is ignored.
     */
    @JvmField val onCommentClick: (Any?) -> Unit = { entity ->
        if (entity is Comment) { viewModel.loadCommentLikeState(entity) }
    }

    /**
     * Lazy because the block reads onBannerClick, which is declared further down: a plain
     * initializer would run before that property is set and would capture null. The first read of
     * `adapter` builds it, and later reads reuse it.
     */
    private val commentSheet by lazy {
        CommentBindingBuilder()
            .setItemVariableId(87)
            .setPositionVariableId(194)
            .putExtra(114, viewModel)
            .putExtra(170, ItemClickAdapter(CommentBranchHandler(this)))
            .putExtra(122, onBannerClick)
            .setHandler(ClubCommentFilter)
            .build()
    }

    /**
     * Also lazy for the same reason, since onPremiumClick is initialized below it.
     * viewModel.bottomBanner is read only once, when this is first built.
     */
    private val lineupSheet by lazy {
        QuizBinderBuilder()
            .setHandler(unansweredQuizFilter)
            .setPositionVariableId(194)
            .setItemVariableId(87)
            .putExtra(61, this)
            .putExtra(57, viewModel.bottomBanner)
            .putExtra(122, onBannerClick)
            .putExtra(159, ItemClickAdapter(QuizClickAction(this)))
            .putExtra(175, onPremiumClick)
            .build()
    }

    private val ratingSheet by lazy {
        QuestionBindingBuilder()
            .setHandler(QuizAnsweredFilter)
            .setItemVariableId(87)
            .putExtra(172, ItemClickAdapter(QuizClickHandler(this)))
            .build()
    }

    private val onPollVoteClick = ItemClickAdapter<Poll> {
        viewModel.onPollShared(it)
    }

    /**
     * Reports the share to the view model first, then opens the share sheet for the poll under the
     * POLL_SHARED event name.
     */
    private val onPollShareClick = ItemClickAdapter<Poll> {
        viewModel.onPollShared(it)
        ShareHelper.shareItem(
            requireActivity(),
            it,
            FirebaseEvents.SharedEventNames.POLL_SHARED
        )
    }

    /**
     * Unconfirmed users get the finish-registration bubble and no navigation. If mainActivity is
     * null, nothing is shown. Confirmed users open the premium flow with SOCIAL as the source.
     */
    private val onPremiumClick = ClickAdapter {
        if (!CurrentUser.isConfirmed()) {
            mainActivity?.showChatBubble(getString(R.string.guest_user_finish_registration))
            return@ClickAdapter
        }
        findNavController().navigateWithDirections(
            ActionGlobalGoPremium(SubscriptionSourceView.SOCIAL)
        )
    }

    /**
     * Only the banner with identifier "match_feed_banner" sends the analytics event. Any banner
     * that has a link opens it, while a banner without a link does nothing beyond that event.
     */
    private val onBannerClick = ItemClickListener<AdBanner> { adBanner ->
        if (adBanner.identifier == "match_feed_banner") {
            MatchSecondBannerEvent.send(androidx.activity.u.h)
        }

        adBanner.link?.let { context?.openUrl(it) }
    }

    /**
     * The man of the match branch object is wrapped together with the current variant slug before
     * it is shared.
     */
    private val onManOfTheMatchShareClick = ItemClickAdapter<ManOfTheMatch> {
        ShareHelper.shareItem(
            requireActivity(),
            ApiVariantBranchObject(it.matchBranchObject, apiVariantSlug)
        )
    }

    /**
     * Its two handlers are declared after it, so the lazy delay is what keeps them non-null when
     * this is built.
     */
    private val leaderboardSheet by lazy {
        Starting11BindingBuilder()
            .setItemVariableId(87)
            .putExtra(36, onStarting11Click)
            .putExtra(221, onStarting11ShareClick)
            .build()
    }

    private val onStarting11Click = ItemClickAdapter<Starting11> {
        viewModel.updateStarting11Completed()
    }

    private val onStarting11ShareClick = ItemClickAdapter<Starting11> {
        // Without a loaded match there is no id, so the share is skipped silently.
        val matchId = viewModel.match.value?.id ?: return@ItemClickAdapter
        ShareHelper.shareItem(requireContext(), Starting11Share(matchId, apiVariantSlug))
    }

    /**
     * The extras are the view model's own state objects, so rows reflect later changes without
     * this binding being rebuilt.
     */
    private val goPremiumSheet by lazy {
        UserRankItemBuilder()
            .setItemVariableId(260)
            .putExtra(31, viewModel.starting11CommentState)
            .putExtra(104, onRankClick)
            .putExtra(196, onRankPremiumClick)
            .putExtra(229, viewModel.starting11PointsText)
            .putExtra(185, commentsDetailViewModel)
            .build()
    }

    private val commentsSheet by lazy {
        LeaderboardCommentItemBuilder()
            .setItemVariableId(87)
            .putExtra(97, onLeaderboardsClick)
            .build()
    }

    private val rankSheet by lazy {
        MiveTixItemBuilder()
            .setItemVariableId(87)
            .putExtra(197, onClearCommentsClick)
            .putExtra(221, onScorePredictionShareClick)
            .putExtra(185, commentsDetailViewModel)
            .build()
    }
        
    /**
     * Despite the name, this only posts Unit to shareEvent for confirmed users. postValue delivers
     * on the main thread, and several posts before delivery collapse into one.
     */
    private val onClearCommentsClick = ClickListener {
        if (!CurrentUser.isConfirmed()) {
            mainActivity?.showChatBubble(getString(R.string.guest_user_finish_registration))
            return@ClickListener
        }
        viewModel.shareEvent.postValue(Unit)
    }

    private val onScorePredictionShareClick = ClickListener {
        val matchId = viewModel.match.value?.id ?: return@ClickListener
        ShareHelper.shareItem(requireContext(), ScorePredictionShare(matchId, apiVariantSlug))
    }

    /**
     * Opens the season leaderboards already set to the Starting 11 tab.
     */
    private val onLeaderboardsClick = ClickListener {
        findNavController().navigate(
            ActionMatchToSeasonLeaderboards(SeasonLeaderboardsFragment.LeaderboardsTab.STARTING_11)
        )
    }

    private val onRankClick = ItemClickAdapter<Starting11UserRank> {
        if (!CurrentUser.isConfirmed()) {
            mainActivity?.showChatBubble(getString(R.string.guest_user_finish_registration))
            return@ItemClickAdapter
        }
        // The premium redirect happens only when both checks fail. A null user or a null
        // configuration counts as failing. For example, a non-premium user passes when
        // enableForNonPremiumUsers is true, and a premium user passes regardless of the
        // configuration.
        if (CurrentUser.getCurrentUser()?.canAccessPremiumContent != true
            && AppFlavor.starting11Configuration?.enableForNonPremiumUsers != true
        ) {
            val direction = ActionGlobalGoPremium(SubscriptionSourceView.STARTING_11)
            findNavController().navigate(direction)
            return@ItemClickAdapter
        }
        // With no loaded match, the destination receives -1 as the match id.
        val matchId = viewModel.match.value?.id ?: -1L

        findNavController().navigate(
            R.id.action_match_to_s11_your_lineup_fragment,
            Bundle().apply {
                putLong("matchId", matchId)
                // Chooses the Bundle setter that fits the interface Starting11LineupType
                // implements. The value is null in either branch, so "type" is always stored as
                // null.
                if (Parcelable::class.java.isAssignableFrom(Starting11LineupType::class.java)) {
                    putParcelable("type", null)
                } else if (Serializable::class.java.isAssignableFrom(Starting11LineupType::class.java)) {
                    putSerializable("type", null)
                }
                putString("userId", null)
            }
        )
    }

    /**
     * Uses the same confirmation and premium gate as onRankClick, but marks Starting 11 as
     * completed instead of navigating.
     */
    private val onRankPremiumClick = ItemClickAdapter<Starting11UserRank> {
        if (!CurrentUser.isConfirmed()) {
            mainActivity?.showChatBubble(getString(R.string.guest_user_finish_registration))
            return@ItemClickAdapter
        }
        if (CurrentUser.getCurrentUser()?.canAccessPremiumContent != true
            && AppFlavor.starting11Configuration?.enableForNonPremiumUsers != true
        ) {
            val direction =
                ActionGlobalGoPremium(SubscriptionSourceView.STARTING_11)
            findNavController().navigate(direction)
            return@ItemClickAdapter
        }

        viewModel.updateStarting11Completed()
    }

    /**
     * A getter, so every read creates a fresh builder and config. The lazily built item bindings
     * inside it are shared across all reads.
     */
    val adapter get() = run {
        val builder = BindingConfigBuilder().apply {
            addItemBinding(commentSheet)
            addItemBinding(
                Poll.binding(
                    this@ClubCommentsFragment,
                    onPollShareClick,
                    onPollVoteClick,
                    onPremiumClick,
                    viewModel.bottomBanner,
                    null,
                    onBannerClick,
                    clubViewModel.answerLiveData,
                    LongPredicateAdapter(PollBackgroundImageFilter(this@ClubCommentsFragment)),
                    PollAnswerHandler(this@ClubCommentsFragment)
                )
            )
            addItemBinding(lineupSheet)
            addItemBinding(ratingSheet)
            addItemBinding(
                ManOfTheMatch.binding(
                    viewLifecycleOwner,
                    onManOfTheMatchShareClick,
                    ManOfTheMatchAnswerHandler(this@ClubCommentsFragment)
                )
            )
            addItemBinding(leaderboardSheet)

            addItemBinding(goPremiumSheet)
            addItemBinding(commentsSheet)
            addItemBinding(rankSheet)

            // Reading viewLifecycleOwner throws when no view exists, so this adapter, made anew
            // for each view (its binding reads it once), must be read between view creation and
            // destruction.
            lifecycleOwner = viewLifecycleOwner
        }
        ImmutableBindingConfig(builder)
    }

    override fun onBindingCreated(binding: RecyclerBinding, savedInstanceState: Bundle?) {
        binding as RecyclerBinding
        // Every feed change reaches ClubCommentsScroller together with the binding of the current
        // view.
        observeFragmentView(viewModel.clubFeed, this, ClubCommentsScroller(this, binding))
        // The listener returns false, so the RecyclerView still handles every touch and scroll
        // normally.
        binding.recyclerView.setOnTouchListener(touchDebouncer)
        observeFragmentView(viewModel.refreshing, this, ClubCommentsObserver(this, binding))
        // Observed with viewLifecycleOwner, so UserLineupLoader is removed automatically when the
        // view is destroyed.
        viewModel.match.observe(
            viewLifecycleOwner,
            UserLineupLoader(this)
        )
        observeFragmentView(
            viewModel.prediction,
            this,
            ScorePredictionLoader(this)
        )
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onDestroyView() {
        (binding as RecyclerBinding).recyclerView.setOnTouchListener(null)
        super.onDestroyView()
    }

    // Records the time of the last touch at most once per second; never consumes the event.
    private val touchDebouncer = object : View.OnTouchListener {
        // Starts at 0, so the first touch is always recorded once more than a second has passed
        // since boot.
        private var lastTouchTime = 0L

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(view: View, event: MotionEvent): Boolean {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            // The comparison is strict. With the last touch recorded at 5000 ms, a touch at 5800
            // ms is ignored, one at exactly 6000 ms is ignored, and one at 6001 ms is recorded.
            if (elapsedRealtime - lastTouchTime > 1000L) {
                lastTouchTime = elapsedRealtime
            }
            return false
        }
    }

    // Scrolls the list to a position chosen by the view model, one second after the list changes.
    inner class ListScrollObserver(
        val recyclerView: RecyclerView?,
        list: LiveData<List<Any>>
    ) : Observer<List<Any>> {
        /**
         * Kept so that onChanged can ask the view model for positions from the LiveData itself
         * rather than from the delivered value.
         */
        val list: LiveData<List<Any>> = list

        /**
         * A comment position takes priority. The man of the match position is used only when no
         * comment position is found, and when neither exists nothing is scheduled.
         */
        override fun onChanged(value: List<Any>) {
            val highlightPosition = viewModel.getCommentPosition(list)
            if (highlightPosition != null) {
                // LiveData calls observers on the main thread, so this Handler posts to the main
                // looper. Each change schedules its own delayed action, and nothing cancels
                // earlier ones.
                Handler().postDelayed(DeferredActionRunnable(highlightPosition, 0, this), 1000L)
            } else {
                val scrollPosition = viewModel.getManOfTheMatchPosition(list)
                if (scrollPosition != null) {
                    Handler().postDelayed(ScrollToPositionRunnable(this, scrollPosition), 1000L)
                }
            }
        }
    }
}
