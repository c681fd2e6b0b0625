/*
 * Hosts the social screen: a view pager of social pages, tab labels with a badge on the first tab,
 * a page-change listener and a quiz observer. On creation it asks the shared SocialViewModel to
 * load social info for every question type. On each view it either loads the quiz named in the
 * navigation arguments or, after a short delay, moves the pager to a default tab. Each resume
 * reloads the feed banners. refresh() signals the view model to reload social info and poll
 * answers.
 */
package se.velrivik.pitch.ui.fragment.social

import android.os.Bundle
import androidx.activity.u
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import androidx.lifecycle.MutableLiveData
import app.databinding.SocialBinding
import io.reactivex.internal.operators.single.SingleDoOnError
import io.reactivex.internal.operators.single.SingleDoOnSuccess
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.ui.fragment.social.SocialPagerFragment.SocialPageType
import se.velrivik.pitch.utils.BaseBindingFragment
import se.velrivik.pitch.utils.Refreshable
import se.velrivik.pitch.utils.SafeViewPagerSetter
import se.velrivik.pitch.utils.TabItem
import se.velrivik.pitch.utils.observeFragmentView
import app.quiz.ui.AdBannerLoadErrorHandler
import app.quiz.ui.AdBannerSelector
import app.quiz.ui.SocialDefaults
import app.quiz.ui.TabBadgeItemBuilder
import analytics2.ViewEvent
import app.feed.paging.QuestionPager.QuestionFilter
import analytics.events.FilterSelectionEvent
import com.ajansnaber.goztepe.R

class SocialFragment : BaseBindingFragment<SocialBinding>(R.layout.fragment_social), Refreshable {

    override val analyticsScreen: ViewEvent = ViewEvent.SocialView

    val viewModel: SocialViewModel by activityViewModels()
    private val navArgs by navArgs<SocialFragmentArgs>()
    /**
     * Holds one TabItem per pager page with its optional badge count and label; it stays empty
     * until onBindingCreated posts the list.
     */
    val tabs = MutableLiveData<List<TabItem<MutableLiveData<Int>?>>>(emptyList())

    /**
     * Lazy because viewLifecycleOwner throws until a view exists. The builder runs anew for each
     * view (its binding reads it once), so the tabs live with the view shown.
     */
    val groupTableView get() = lazy {
        TabBadgeItemBuilder().apply {
            lifecycleOwner = viewLifecycleOwner
            itemVariableId = 239
        }.build()
    }

    override fun onBindingCreated(binding: SocialBinding, savedInstanceState: Bundle?) {

        val adapter = SocialPagerAdapter(childFragmentManager)
        binding.viewPager.adapter = adapter

        // One tab is built per adapter page. With 3 pages and a user who has the allowed role, the
        // tabs are Unanswered (with the unanswered-count badge), Answered and Forum.
        tabs.postValue(
            List(adapter.count) { position ->
                val label: String
                val badge: MutableLiveData<Int>? = when (position) {
                    0 -> {
                        label = getString(R.string.unanswered)
                        viewModel.unansweredCountLiveData
                    }
                    1 -> {
                        label = getString(R.string.answered)
                        null
                    }
                    // Without the allowed role, position 2 falls back to the answered label, as
                    // does any position after 2.
                    2 -> if (CurrentUser.hasAllowedRole()) {
                        label = getString(R.string.forum)
                        null
                    } else {
                        label = getString(R.string.answered)
                        null
                    }
                    else -> {
                        label = getString(R.string.answered)
                        null
                    }
                }

                TabItem(badge, label, null)
            }
        )

        binding.viewPager.addOnPageChangeListener(PageChangeListener(this))

        viewModel.quizSubject.observeFragmentView(this, QuizClickHandler(this, binding))

        // Any quizId other than -1 loads that quiz, and the default tab is not chosen.
        if (navArgs.quizId != -1L) {
            viewModel.loadQuiz(navArgs.quizId)
        } else {
            // indexOf gives -1 when the wanted page is not in DEFAULT_TABS. For example, toDiscuss
            // for a user without the allowed role asks for SocialDefaults in a two-entry list,
            // which yields -1.
            val index = DEFAULT_TABS.indexOf(if (navArgs.toDiscuss && hasBinding) SocialDefaults else navArgs.pageType)
            val pager = this.binding.viewPager
            pager.postDelayed(SafeViewPagerSetter(pager, index), 100L)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is in onCreate, so a view recreated from the back stack does not reload the social
        // info.
        viewModel.loadSocialInfo(QuestionFilter.ALL.mapToQuestionType())
    }

    override fun onResume() {
        super.onResume()

        with(viewModel) {
            // Choosing the banner and handling a load error are left to AdBannerSelector and
            // AdBannerLoadErrorHandler, each given the view model.
            val banners = localization.fetchFeedBanners().doOnSuccess(AdBannerSelector(this))
            putDisposable("load_social_ad_banners", banners.doOnError(AdBannerLoadErrorHandler(this)).subscribe())
        }
    }

    companion object {
        fun logEvent(name: String) {
            // Tags the filter selection with the SocialView screen name and the given filter name.
            FilterSelectionEvent(ViewEvent.SocialView.name, name).collectEvents(u.h)
        }

        /**
         * Built for the user signed in now: one who signs in later in the same process (an admin after a guest) gets
         * the forum page on the social tab's next view (its pager adapter keeps the list it was built with).
         */
        val DEFAULT_TABS get() = listOfNotNull(SocialPageType.UNANSWERED, SocialPageType.ANSWERED, if (CurrentUser.hasAllowedRole()) SocialDefaults else null)
    }

    /**
     * Both subjects get true through postValue, so each refresh is delivered asynchronously on the
     * main thread.
     */
    override fun refresh() {
        with(viewModel) {
            socialInfoSubject.postValue(true)
            pollAnswerSubject.postValue(true)
        }
    }
}
