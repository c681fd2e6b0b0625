package se.velrivik.pitch.ui.fragment.social

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.databinding.DialogButtonsBinding3
import app.databinding.QuizContentBinding2
import app.databinding.QuizQuestionBinding
import app.quiz.ui.CloseQuizDialog
import app.quiz.ui.QuizAnswerSheet
import app.databinding.QuizRulesBinding
import app.quiz.ui.QuizQuestionFragment
import app.quiz.ui.QuizViewModel
import com.ajansnaber.goztepe.R
import java.util.concurrent.TimeUnit
import androidx.databinding.DataBindingUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.bindings
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.leaveAndComeBackTo
import se.velrivik.pitch.popupMenuList
import se.velrivik.pitch.shownScreen
import se.velrivik.pitch.startOnTheFeed
import se.velrivik.pitch.tap
import se.velrivik.pitch.signInAsNewConfirmedUser
import se.velrivik.pitch.startOnLink
import se.velrivik.pitch.model.entities.social.Poll
import se.velrivik.pitch.model.entities.social.QuestionType
import se.velrivik.pitch.model.entities.social.Quiz
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.custom.ElementsListView

/**
 * The social tab through MainActivity on the stand-in's polls and quizzes, as a new signed-in (not guest) user of
 * the stand-in's sign-in provider; guests only get a chat bubble. Needs the backend stand-in at the configured base URL.
 */
@RunWith(ContentProvidersTestRunner::class)
class SocialFragmentTest {

    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    private fun View.texts(): List<String> = when {
        this is TextView && isShown -> listOf(text.toString())
        this is ViewGroup && isShown -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    private fun View.findList(): ElementsListView? = when (this) {
        is ElementsListView -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findList() }
        else -> null
    }

    private fun openSocialTab(): Pair<MainActivity, () -> SocialPagerFragment?> {
        // A user of its own each time (made on first use): a vote or a played quiz moves the question to the
        // answered page for good, and the stand-in outlives a run
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        signInAsNewConfirmedUser(app, "social-screen")
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        idleUntil { activity.navController.currentDestination?.id == R.id.feed }
        activity.navController.navigate(R.id.social)
        val page = {
            activity.supportFragmentManager.all().filterIsInstance<SocialPagerFragment>()
                .firstOrNull { it.pageType == SocialPagerFragment.SocialPageType.UNANSWERED && it.view != null }
        }
        return activity to page
    }

    // A poll's link (a poll's notification, a shared man of the match: POLL/<id>) opens the social tab, which lists the
    // poll (below the fold of a small screen: the list is scrolled to it).
    @Test
    fun aPollLinkOpensTheSocialTabListingThePoll() {
        signInAsNewConfirmedUser(RuntimeEnvironment.getApplication() as ForzaApplication, "poll-link")
        val activity = startOnLink("clubapp://POLL/3")
        fun page() = activity.supportFragmentManager.all().filterIsInstance<SocialPagerFragment>()
            .firstOrNull { it.pageType == SocialPagerFragment.SocialPageType.UNANSWERED && it.view != null }
        fun poll() = page()?.pagedList?.value?.filterIsInstance<Poll>()?.firstOrNull { it.id == 3L }
        idleUntil { activity.navController.currentDestination?.id == R.id.social && poll() != null }
        assertEquals(R.id.social, activity.navController.currentDestination?.id)

        val shown = poll()
        page()!!.requireView().findList()!!.scrollToPosition(page()!!.pagedList.value!!.indexOfFirst { it === shown })
        idleUntil { "Lind's free kick" in activity.window.decorView.texts() }
        assertTrue("the poll shows: " + activity.window.decorView.texts(), "Lind's free kick" in activity.window.decorView.texts())
    }

    @Test
    fun aPollShowsItsOptionsAndAVoteIsRecordedAndShowsTheShares() {
        val (activity, page) = openSocialTab()
        fun poll() = page()?.pagedList?.value?.filterIsInstance<Poll>()?.firstOrNull { it.id == 3L }
        idleUntil { poll() != null }
        // The list shows the poll's card (the third question, below the fold of a small screen)
        val list = page()!!.requireView().findList()!!
        val shown = poll()
        list.scrollToPosition(page()!!.pagedList.value!!.indexOfFirst { it === shown })
        idleUntil { "Lind's free kick" in activity.window.decorView.texts() }
        assertTrue("the poll's options show: " + activity.window.decorView.texts(), activity.window.decorView.texts().containsAll(listOf("Holm's volley", "Lind's free kick")))

        // What the option's button calls (PollAnswerBinding's click, the poll binding's onAnswer)
        val poll = poll()!!
        // Other users (other tests) may have voted on poll 3 already: the shares follow the counts before this vote
        val before = poll.options.map { it.answers }
        val after = before.dropLast(1) + (before.last() + 1)
        val share = "${Math.round(after.last() * 100f / after.sum())}%"
        PollAnswerClickHandler(page()!!).invoke(poll.options.last())
        val api = (RuntimeEnvironment.getApplication() as ForzaApplication).component.teamState.api
        fun stored() = api.getSocialQuestions(1, 30, true, types = setOf(QuestionType.POLL)).blockingGet()
            .data.filterIsInstance<Poll>().firstOrNull { it.id == 3L }
        idleUntil { stored()?.selectedOption == 32 && share in activity.window.decorView.texts() }

        assertEquals(32, stored()!!.selectedOption)
        assertEquals(after, stored()!!.options.map { it.answers })
        assertEquals(Math.round(after.last() * 100f / after.sum()), poll.options.last().answeredPercentage.value)
        assertTrue("the shares show: " + activity.window.decorView.texts(), share in activity.window.decorView.texts())
    }

    // The bar's filter icon, touched, opens its menu; its Polls item, touched, leaves only the polls listed
    @Test
    fun theFilterIconsPollsItemListsThePolls() {
        signInAsNewConfirmedUser(RuntimeEnvironment.getApplication() as ForzaApplication, "social-filter")
        val activity = startOnTheFeed()
        tap(activity.findViewById<View>(R.id.social)!!)
        fun page() = activity.supportFragmentManager.all().filterIsInstance<SocialPagerFragment>()
            .firstOrNull { it.pageType == SocialPagerFragment.SocialPageType.UNANSWERED && it.view != null }
        fun items() = page()?.pagedList?.value.orEmpty()
        idleUntil { items().any { it is Quiz } }
        val social = bindings(activity.shownScreen()?.view).firstNotNullOf { it as? app.databinding.SocialBinding }

        tap(social.iconView!!)
        idleUntil { (popupMenuList(R.id.polls)?.childCount ?: 0) > 0 }
        val menu = popupMenuList(R.id.polls)!!
        val polls = (0 until menu.adapter.count).first { (menu.adapter.getItem(it) as android.view.MenuItem).itemId == R.id.polls }
        tap(menu.getChildAt(polls - menu.firstVisiblePosition))
        // the list performs the row's click once its pressed state has shown (a posted, delayed click)
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        idleUntil { items().isNotEmpty() && items().none { it is Quiz } }

        assertEquals(R.id.social, activity.navController.currentDestination?.id)
        assertTrue("polls listed: " + items(), items().isNotEmpty() && items().all { it is Poll })
        idleUntil { "Player of the match?" in activity.window.decorView.texts() }
        assertTrue("the polls show: " + activity.window.decorView.texts(), "Player of the match?" in activity.window.decorView.texts())
    }

    /** Opens quiz 2 from its card on the page and waits for its rules. */
    private fun openTheRules(activity: MainActivity, page: () -> SocialPagerFragment?): QuizRulesFragment {
        fun quiz() = page()?.pagedList?.value?.filterIsInstance<Quiz>()?.firstOrNull { it.id == 2L }
        idleUntil { quiz() != null }
        // What the quiz card's play button calls
        QuizAnswerClickHandler(page()!!).invoke(quiz()!!)
        idleUntil { activity.navController.currentDestination?.id == R.id.quizFragment }
        assertEquals(R.id.quizFragment, activity.navController.currentDestination?.id)

        val main = activity.supportFragmentManager.findFragmentByTag("main")!!.childFragmentManager
        fun rules() = main.primaryNavigationFragment as? QuizRulesFragment
        idleUntil { rules()?.view != null && rules()!!.viewModel.quiz.value != null }
        return rules()!!
    }

    /** Opens quiz 2, starts it from its rules and runs the looper until its question shows. */
    private fun startTheQuiz(activity: MainActivity, page: () -> SocialPagerFragment?): QuizQuestionFragment<*>? {
        // The rules' start button
        (openTheRules(activity, page).binding as QuizRulesBinding).onClick(2, null)
        fun question() = activity.supportFragmentManager.all().filterIsInstance<QuizQuestionFragment<*>>().firstOrNull { it.view != null }
        // One main-looper task at a time: the steps' progress animates frame by frame, and a plain idle would run
        // the step's whole time out before the question could be answered.
        val looper = shadowOf(Looper.getMainLooper())
        val until = System.currentTimeMillis() + 30_000
        while (question() == null && System.currentTimeMillis() < until) {
            if (looper.nextScheduledTaskTime == java.time.Duration.ZERO) Thread.sleep(5) else looper.runOneTask()
        }
        return question()
    }

    @Test
    fun theQuizRulesShowTheServedBanner() {
        val (activity, page) = openSocialTab()
        val rules = openTheRules(activity, page)
        // The banner under the rules (the club's quizExplanationBannerId): the stand-in's banner of that unit
        idleUntil { "Quiz night at the club shop" in rules.requireView().texts() }
        assertTrue("the banner shows: " + rules.requireView().texts(), "Quiz night at the club shop" in rules.requireView().texts())
    }

    @Test
    fun aQuizOpensAndItsAnswerIsRecordedAndScored() {
        val (activity, page) = openSocialTab()
        val question = startTheQuiz(activity, page)
        assertNotNull("the quiz's question shows", question)
        assertEquals(R.id.quizContentFragment, activity.navController.currentDestination?.id)
        // The first option's button (1902, the right answer)
        (question!!.binding as QuizQuestionBinding).onClick(1, null)

        // The step's time runs out and the results show
        val deadline = System.currentTimeMillis() + 30_000
        while (activity.navController.currentDestination?.id != R.id.quizResultsFragment && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        assertEquals(R.id.quizResultsFragment, activity.navController.currentDestination?.id)
        val main = activity.supportFragmentManager.findFragmentByTag("main")!!.childFragmentManager
        val results = main.primaryNavigationFragment as QuizResultsFragment
        val model: QuizViewModel = results.viewModel
        val api = (RuntimeEnvironment.getApplication() as ForzaApplication).component.teamState.api
        fun answered() = api.getSocialQuestions(1, 30, true, types = setOf(QuestionType.QUIZ)).blockingGet().data.any { it.id == 2L }
        idleUntil { answered() && model.quiz.value?.score?.betterThen != null }

        assertTrue("the stand-in keeps the answer", answered())
        assertNotNull(model.quiz.value!!.score)
        assertEquals(1, model.quiz.value!!.score!!.correctAnswers)
        assertEquals(1, results.binding.gaugeView.value)
        assertEquals(1, results.binding.gaugeView.endValue)

        // The results' answers row opens the answer sheet, which lists the quiz's question with its right answer
        results.binding.container.performClick()
        fun sheet() = results.parentFragmentManager.findFragmentByTag("quiz_bottom_sheet_answers") as? QuizAnswerSheet
        idleUntil { sheet()?.view?.texts()?.contains("1. When was the club founded?") == true }
        assertEquals(listOf("1. When was the club founded?", "Answer: 1902"), sheet()!!.requireView().texts())
    }

    @Test
    fun aQuizClosedFromItsQuestionEndsUnanswered() {
        val (activity, page) = openSocialTab()
        assertNotNull("the quiz's question shows", startTheQuiz(activity, page))
        val main = activity.supportFragmentManager.findFragmentByTag("main")!!.childFragmentManager
        val content = main.primaryNavigationFragment as QuizContentFragment
        // The play screen's close button stops the clock and asks first (CloseQuizDialog)
        (content.binding as QuizContentBinding2).closeButton.performClick()
        fun dialog() = content.parentFragmentManager.findFragmentByTag("QUIT_QUIZ_DIALOG_FRAGMENT") as? CloseQuizDialog
        idleUntil { dialog()?.view != null }
        // Its quit button (the binding's negative one): the quiz ends and the play screen goes back to the rules
        DataBindingUtil.getBinding<DialogButtonsBinding3>(dialog()!!.requireView())!!.negativeButton.performClick()
        idleUntil { activity.navController.currentDestination?.id == R.id.quizFragment }

        assertEquals(R.id.quizFragment, activity.navController.currentDestination?.id)
        val api = (RuntimeEnvironment.getApplication() as ForzaApplication).component.teamState.api
        assertFalse("no answer is sent", api.getSocialQuestions(1, 30, true, types = setOf(QuestionType.QUIZ)).blockingGet().data.any { it.id == 2L })
    }

    // The activity is re-created (the device turns) while a quiz's question shows: the play screen comes back with the
    // question's page, in the layout its type gets, and its answer buttons answer it.
    @Test
    fun aQuizQuestionShowsAgainWhenTheActivityIsRecreated() {
        signInAsNewConfirmedUser(RuntimeEnvironment.getApplication() as ForzaApplication, "quiz-recreated")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idleUntil { controller.get().navController.currentDestination?.id == R.id.feed }
        controller.get().navController.navigate(R.id.social)
        val page = { controller.get().supportFragmentManager.all().filterIsInstance<SocialPagerFragment>()
            .firstOrNull { it.pageType == SocialPagerFragment.SocialPageType.UNANSWERED && it.view != null } }
        assertNotNull("the quiz's question shows", startTheQuiz(controller.get(), page))

        // Idling the re-created activity, Robolectric would draw frame after frame (each moving its clock on) and so run
        // the step's time out: its frames wait for the clock, which moves on one frame at a time
        ShadowChoreographer.setPaused(true)
        controller.recreate()
        fun question() = controller.get().supportFragmentManager.all().filterIsInstance<QuizQuestionFragment<*>>().firstOrNull { it.view != null }
        val until = System.currentTimeMillis() + 30_000
        while (question()?.view?.texts()?.contains("1902") != true && System.currentTimeMillis() < until) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
        assertEquals(R.id.quizContentFragment, controller.get().navController.currentDestination?.id)
        assertTrue(question()!!.requireView().texts().containsAll(listOf("When was the club founded?", "1902")))
        (question()!!.binding as QuizQuestionBinding).onClick(1, null)
        assertTrue("the right answer is kept", question()!!.viewModel.quiz.value!!.steps.first().checkCorrect())
    }

    // The social tab's view is made again when a screen opened over it is left by a back press (the tab stays on the
    // back stack, its pages in the pager): a page's rows live with the view shown.
    @Test
    fun backOnTheSocialTabItsRowsLiveWithTheViewShown() {
        val (activity, page) = openSocialTab()
        idleUntil { (page()?.requireView()?.findList()?.childCount ?: 0) > 0 }
        val shown = page()!!
        activity.leaveAndComeBackTo(shown) { (shown.view?.findList()?.childCount ?: 0) > 0 }

        val rows = bindings(shown.requireView().findList()).mapNotNull { it.lifecycleOwner }
        assertTrue(rows.toString(), rows.isNotEmpty() && rows.all { it === shown.viewLifecycleOwner })
        // and so do the social tab's tabs
        val social = activity.supportFragmentManager.all().filterIsInstance<SocialFragment>().single()
        val tabs = bindings(social.binding.tabLayout).mapNotNull { it.lifecycleOwner }
        assertTrue(tabs.toString(), tabs.isNotEmpty() && tabs.all { it === social.viewLifecycleOwner })
    }
}
