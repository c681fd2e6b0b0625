/*
 * One page of the social pager, showing either answered or unanswered questions, as chosen by the
 * "page" argument. SocialViewModel comes from the activity's store, and PollAnswerViewModel comes
 * from the parent fragment. feedAdapter maps polls, question lists, answered quizzes and
 * man-of-the-match items to layouts with their click handlers and a key-based diff.
 * onBindingCreated then wires the page's paged list, a position-reset signal picked by page type,
 * and quizFlow to the view.
 */
package se.velrivik.pitch.ui.fragment.social

import app.analytics.event.SocialFirstBannerTapEvent
import app.analytics.event.SocialSecondBannerTapEvent
import android.os.Bundle
import androidx.activity.u
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import app.binding.BindingConfigBuilder
import app.binding.ImmutableBindingConfig
import com.ajansnaber.goztepe.R
import androidx.navigation.fragment.NavHostFragment
import app.databinding.SocialPagerBinding
import app.chat.listeners.ClickAdapter
import app.chat.listeners.ItemClickAdapter
import app.chat.listeners.ItemClickListener
import app.chat.listeners.LongPredicateAdapter
import app.nav.args.ActionGlobalGoPremium
import app.quiz.ui.ChangedPropertiesCollector
import app.quiz.ui.ListKeyLookup
import app.quiz.ui.NotifyAdapterChangedLambda
import app.quiz.ui.QuestionDiffCallback
import app.quiz.ui.QuestionListItemBuilder
import app.quiz.ui.QuizAnsweredBindingBuilder
import app.quiz.ui.QuizSelectedLambda
import app.quiz.ui.ResetPagerPositionLambda
import analytics2.ViewEvent as ViewScreenEvent
import share.ShareHelper
import app.match.PollAnswerViewModel
import se.velrivik.pitch.analytics.taxonomy.subscription.SubscriptionSourceView
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.firebase.FirebaseEvents
import se.velrivik.pitch.model.entities.response.AdBanner
import se.velrivik.pitch.model.entities.social.ManOfTheMatch
import se.velrivik.pitch.model.entities.social.Poll
import se.velrivik.pitch.model.entities.social.Quiz
import se.velrivik.pitch.utils.BaseBindingFragment
import se.velrivik.pitch.utils.navigateWithDirections
import se.velrivik.pitch.utils.observeFragmentView
import se.velrivik.pitch.utils.openUrl

class SocialPagerFragment : BaseBindingFragment<ViewDataBinding>(R.layout.fragment_social_page) {

    /**
     * Scoped to the host activity by the three suppliers, so every SocialPagerFragment in the same
     * activity gets the same SocialViewModel instance.
     */
    val viewModel: SocialViewModel by createViewModelLazy(
        SocialViewModel::class,
        ViewModelStoreSupplier(this),
        CreationExtrasSupplier(this),
        ViewModelFactorySupplier(this)
    )

    /**
     * A single lazy feeds all three suppliers, so the parent is resolved once, on first access.
     * requireParentFragment throws when this fragment is not nested. NONE is used because the lazy
     * is not synchronized and is expected to be read on the main thread.
     */
    val sharedViewModel: PollAnswerViewModel by run {
        val ownerLazy = lazy<ViewModelStoreOwner>(LazyThreadSafetyMode.NONE) { requireParentFragment() }
        createViewModelLazy(
            PollAnswerViewModel::class,
            OwnerViewModelStoreSupplier(ownerLazy),
            OwnerCreationExtrasSupplier(ownerLazy),
            OwnerViewModelFactorySupplier(this, ownerLazy)
        )
    }

    /**
     * The poll is marked shared and reported to the view model only the first time, but the share
     * sheet opens on every tap.
     */
    private val onPollShared = ItemClickAdapter<Poll> { poll ->
        if (!poll.shared) {
            poll.setShared()
            viewModel.sharePoll(poll)
        }
        ShareHelper.shareItem(requireActivity(), poll, FirebaseEvents.SharedEventNames.POLL_SHARED)
    }

    private val onQuizShared: (Quiz) -> Unit = {
        ShareHelper.shareItem(requireActivity(), it, FirebaseEvents.SharedEventNames.QUIZ_SHARED)
    }

    /**
     * Guests, meaning users who are not confirmed, get a chat bubble asking them to register
     * instead of the quiz being loaded.
     */
    private val onQuizAnswered: (Quiz) -> Unit = {
        if (CurrentUser.isConfirmed()) {
            viewModel.loadQuiz(it.id)
        } else {
            mainActivity?.showChatBubble(getString(R.string.guest_user_poll_quiz))
        }
    }

    private val bannerClickListener = object : ItemClickListener<AdBanner> {
        override fun onItemClick(banner: AdBanner) {
            // Only the two listed identifiers send a tap event. Every other banner just opens its
            // link.
            when (banner.identifier) {
                "social_unanswered_first_banner" -> SocialFirstBannerTapEvent.track(u.h)
                "social_unanswered_second_banner" -> SocialSecondBannerTapEvent.track(u.h)
                else -> {}
            }
            // Nothing opens when the banner has no link or the fragment has no context.
            banner.link?.let { link -> context?.openUrl(link) }
        }
    }

    /**
     * Confirmed users go to the premium screen with SOCIAL as the source; others are shown a
     * registration prompt.
     */
    private val onSubscribeClick = ClickAdapter {
        if (CurrentUser.isConfirmed()) {
            (NavHostFragment.findNavController(this)).navigateWithDirections(ActionGlobalGoPremium(SubscriptionSourceView.SOCIAL))
        } else {
            mainActivity?.showChatBubble(getString(R.string.guest_user_finish_registration))
        }
    }

    /**
     * Applies the same once-only shared marking as onPollShared, without opening the share sheet.
     */
    private val onPollAnswered = ItemClickAdapter<Poll> { poll ->
        if (!poll.shared) {
            poll.setShared()
            viewModel.sharePoll(poll)
        }
    }

    // Numbers are data binding variable ids of the item layout
    private val pollDialog by lazy {
        // Built once per fragment instance, on first read from feedAdapter, and then reused for
        // every later view; viewModel is first touched here.
        val builder = QuestionListItemBuilder()
        builder.setHandler(UnansweredQuizFilter)
        builder.positionVariableId = 194
        builder.itemVariableId = 87
        builder.putExtra(57, viewModel.answeredAdLiveData)
        builder.putExtra(210, viewModel.unansweredAdLiveData)
        builder.putExtra(122, bannerClickListener)
        builder.putExtra(61, this@SocialPagerFragment)
        builder.putExtra(159, ItemClickAdapter(QuizAnswerClickHandler(this@SocialPagerFragment)))
        builder.putExtra(175, onSubscribeClick)
        builder.build()
    }

    private val quizDialog by lazy {
        val builder = QuizAnsweredBindingBuilder()
        builder.setHandler(AnsweredQuizFilter)
        // Uses the same item variable id as pollDialog, so both layouts receive their row through
        // one variable.
        builder.itemVariableId = 87
        builder.putExtra(172, ItemClickAdapter(QuizOpener(this@SocialPagerFragment)))
        builder.build()
    }

    /**
     * Must stay lazy because it reads viewLifecycleOwner, which exists only once the view is
     * created. It also reads onManOfTheMatchShared, which is declared below and would still be
     * null if this ran during construction. It is made anew for each view (its binding reads it
     * once), so the rows live with the view shown.
     */
    val feedAdapter get() = run {
        // Registers one item binding for each feed item type: polls, the question list, answered
        // quizzes and man-of-the-match items.
        val builder = BindingConfigBuilder()
        builder.addItemBinding(
            Poll.binding(
                this@SocialPagerFragment,
                onPollShared,
                onPollAnswered,
                onSubscribeClick,
                viewModel.answeredAdLiveData,
                viewModel.unansweredAdLiveData,
                bannerClickListener,
                sharedViewModel.answerLiveData,
                LongPredicateAdapter(BackgroundImageMissingPredicate(this@SocialPagerFragment)),
                PollAnswerClickHandler(this@SocialPagerFragment)
            )
        )
        builder.addItemBinding(pollDialog)
        builder.addItemBinding(quizDialog)
        builder.addItemBinding(
            ManOfTheMatch.binding(
                viewLifecycleOwner,
                onManOfTheMatchShared,
                ManOfTheMatchAnswerHandler(this@SocialPagerFragment)
            )
        )
        // Items match by key; contents also compare the listed properties
        val keyProperty = QuestionComplexKeyProperty
        // Only the shared flag is listed, so a row whose key is unchanged counts as changed when
        // that flag differs.
        val properties = arrayOf(QuestionSharedProperty)
        builder.diffCallback = QuestionDiffCallback(
            ListKeyLookup(keyProperty),
            ChangedPropertiesCollector(properties, keyProperty)
        )
        // Tying the bindings to the view lifecycle stops LiveData updates to the rows once the
        // view is destroyed.
        builder.lifecycleOwner = viewLifecycleOwner
        ImmutableBindingConfig(builder)
    }

    private val onManOfTheMatchShared = ItemClickAdapter<ManOfTheMatch> { match ->
        ShareHelper.shareItem(requireActivity(), match.socialBranchObject)
    }

    /**
     * Falls back to ANSWERED when there are no arguments, no "page" entry, or a value that is not
     * a SocialPageType.
     */
    val pageType: SocialPageType
        get() = arguments?.getSerializable(PAGE) as? SocialPageType ?: SocialPageType.ANSWERED

    /**
     * The when covers both enum values, so each page type reads its own paged list from the shared
     * view model.
     */
    val pagedList
        get() = when (pageType) {
            SocialPageType.UNANSWERED -> viewModel.unansweredPagedList
            SocialPageType.ANSWERED -> viewModel.answeredPagedList
        }

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        // Throws ClassCastException if the inflated layout's binding is not a SocialPagerBinding.
        binding as SocialPagerBinding

        pagedList.observeFragmentView(this, NotifyAdapterChangedLambda(binding))
        // The answered page resets its position on pollAnswerSubject, which PageChangeListener
        // posts true to. The unanswered page resets on socialInfoSubject.
        val updates = when (pageType) {
            SocialPageType.ANSWERED -> viewModel.pollAnswerSubject
            SocialPageType.UNANSWERED -> viewModel.socialInfoSubject
        }
        updates.observeFragmentView(this, ResetPagerPositionLambda(binding))
        // Both page types react to quizFlow.
        viewModel.quizFlow.observeFragmentView(this, QuizSelectedLambda(this))
    }

    override fun onPause() {
        super.onPause()
        // Posted on every pause, whatever the page type, so unanswered loading is switched off
        // while the page is not in the foreground.
        viewModel.unansweredLoadingTrigger.postValue(false)
    }

    /**
     * Each tab carries string resource ids for its empty state and the screen-view event that
     * PageChangeListener tracks when the tab is selected.
     */
    enum class SocialPageType(
            val emptyTitle: Int,
            val emptyText: Int,
            val analyticsViewScreenEvent: ViewScreenEvent
    ) {
        ANSWERED(
            R.string.social_empty_answered_title,
            R.string.social_empty_answered_text,
            ViewScreenEvent.SocialTabAnsweredView
        ),
        UNANSWERED(
            R.string.social_empty_unanswered_title,
            R.string.social_empty_unanswered_text,
            ViewScreenEvent.SocialTabUnansweredView
        )
    }

    companion object {

        /**
         * Argument key that pageType reads the tab type from.
         */
        private const val PAGE = "page"

        const val DEFAULT_PAGE = 0
    }
}
