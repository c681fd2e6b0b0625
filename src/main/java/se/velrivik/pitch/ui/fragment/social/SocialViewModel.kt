/*
 * Drives a social screen with two paged question lists, unanswered and answered, each fed by its
 * own QuestionPager built on the shared viewState. Each list's view state merges that pager's
 * empty signal, turned into an EmptyState or NullState, with the shared stateLiveData, so an
 * ErrorState posted by any request reaches both pages. The poll, social-info and quiz requests are
 * registered through putDisposable under fixed keys, and each posts an ErrorState whose retry
 * lambda repeats the call. Poll and quiz requests also raise and clear unansweredLoadingTrigger
 * around the request. updateQuestion keeps both pagers in step after a question changes.
 */
package se.velrivik.pitch.ui.fragment.social

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.ajansnaber.goztepe.R
import io.reactivex.rxkotlin.subscribeBy
import app.livedata.single.SingleLiveEvent
import app.feed.paging.QuestionPager
import se.velrivik.pitch.model.entities.response.AdBanner
import se.velrivik.pitch.model.entities.social.Poll
import se.velrivik.pitch.model.entities.social.PollAnswerBody
import se.velrivik.pitch.model.entities.social.Question
import se.velrivik.pitch.model.entities.social.QuestionType
import se.velrivik.pitch.model.entities.social.Quiz
import se.velrivik.pitch.utils.ComponentDelegatingApplication
import se.velrivik.pitch.utils.toLiveData
import se.velrivik.pitch.utils.toSubscriptionLiveData
import app.state.EmptyState
import app.state.ErrorState
import app.state.LoadingState
import app.state.NullState
import app.state.ViewState

class SocialViewModel(
    app: Application
) : ComponentDelegatingApplication(app) {

    /**
     * The two pagers differ only in the boolean passed here; both read from the same viewState.
     */
    val unansweredFactory = QuestionPager(viewState, false)
    val answeredFactory = QuestionPager(viewState, true)

    // Pagination
    val unansweredPagedList = LivePagedListBuilder(
        unansweredFactory,
        PagedList.Config.Builder().setPageSize(10).build()
    ).build()

    /**
     * Both lists request pages of 10 items from their pager.
     */
    val answeredPagedList = LivePagedListBuilder(
        answeredFactory,
        PagedList.Config.Builder().setPageSize(10).build()
    ).build()

    // Poll
    val pollAnswerSubject = SingleLiveEvent<Boolean>()
    val quizSubject = SingleLiveEvent<Quiz>()

    val stateLiveData = MutableLiveData<ViewState>(LoadingState())
    val socialInfoSubject = SingleLiveEvent<Boolean>()
    val unansweredCountLiveData = MutableLiveData<Int>(0)

    /**
     * Observers of quizFlow never receive Quiz.DUMMY_QUIZ, because it is filtered out before the
     * stream becomes LiveData; loadQuiz results go to quizSubject instead.
     */
    val quizFlow = viewState.quizSubject
        .filter { it != Quiz.DUMMY_QUIZ }
        .toLiveData()

    val unansweredLoadState = unansweredFactory.filterStream.toSubscriptionLiveData()

    val pageTypeLiveData = MutableLiveData<Any>()
    /**
     * Emits true only when the posted value is a SocialPageType; any other object, including a
     * plain position or string, maps to false.
     */
    val pageTypeFlow = pageTypeLiveData.map {
        it is SocialPagerFragment.SocialPageType
    }

    /**
     * Two sources feed this mediator and the last one to post wins; because both use postValue,
     * several posts made before the main thread runs collapse into the last one.
     */
    val answeredStateLiveData = MediatorLiveData<ViewState>().also {
        it.addSource(answeredFactory.emptyObservable.toSubscriptionLiveData()) { isEmpty ->
            if (isEmpty) {
                val pageType = SocialPagerFragment.SocialPageType.ANSWERED

                it.postValue(
                    EmptyState(
                        pageType.emptyTitle,
                        pageType.emptyText,
                        isSeen = true,
                        titleColorResId = R.color.social_empty_state_title_color,
                        messageColorResId = R.color.social_empty_state_message_color,
                        tint = R.color.social_background
                    )
                )

            } else {
                it.postValue(NullState)
            }
        }
        // Forwards shared loading and error states, so an error from loadSocialInfo also replaces
        // the answered list's empty state.
        it.addSource(stateLiveData) { state -> it.postValue(state) }
    }

    val unansweredStateLiveData = MediatorLiveData<ViewState>().also {
        it.addSource(unansweredFactory.emptyObservable.toSubscriptionLiveData()) { isEmpty ->
            if (isEmpty) {
                val pageType = SocialPagerFragment.SocialPageType.UNANSWERED

                it.postValue(
                    EmptyState(
                        pageType.emptyTitle,
                        pageType.emptyText,
                        isSeen = true,
                        titleColorResId = R.color.social_empty_state_title_color,
                        messageColorResId = R.color.social_empty_state_message_color,
                        tint = R.color.social_background
                    )
                )

            } else {
                it.postValue(NullState)
            }
        }
        it.addSource(stateLiveData) { state -> it.postValue(state) }
    }

    val answeredLoadingLiveData = MediatorLiveData<Boolean>().also {
        it.addSource(answeredFactory.loadingState.toSubscriptionLiveData()) { loading -> it.postValue(loading) }
        it.addSource(MutableLiveData<Boolean>()) { loading -> it.postValue(loading) }
    }

    // Set while a poll answer or a quiz is being loaded
    val unansweredLoadingTrigger = MutableLiveData<Boolean>()

    val unansweredLoadingLiveData = MediatorLiveData<Boolean>().also {
        it.addSource(unansweredFactory.loadingState.toSubscriptionLiveData()) { loading -> it.postValue(loading) }
        // Whichever of pager loading and the manual trigger posts last decides the spinner;
        // showLoading sets the trigger to true, and poll or quiz completion and errors set it to
        // false.
        it.addSource(unansweredLoadingTrigger) { loading -> it.postValue(loading) }
    }

    val answeredAdLiveData = MutableLiveData<AdBanner>()
    val unansweredAdLiveData = MutableLiveData<AdBanner>()

    /**
     * Poll
     */
    fun answerPoll(pollAnswer: Poll.PollAnswer) {
        // The answer is marked selected before the request is subscribed, and the retry lambda
        // below runs this method again, so it is marked again.
        pollAnswer.selectAnswer()

        // Loading turns on at subscription and turns off on either completion or error; success
        // posts nothing else.
        putDisposable(
            "answerOnPoll",
            viewState
                .api
                .answerPoll(pollAnswer.parentPollId, PollAnswerBody(pollAnswer.id.toLong()))
                .doOnSubscribe { showLoading() }
                .doOnComplete { unansweredLoadingTrigger.postValue(false) }
                .subscribeBy(
                    onError = {
                        unansweredLoadingTrigger.postValue(false)
                        stateLiveData.postValue(ErrorState(it) { answerPoll(pollAnswer) })
                    }
                )
        )
    }

    /** A poll shared for the first time counts as answered: it joins the answered list. */
    fun sharePoll(poll: Poll) = updateQuestion(poll)

    fun loadSocialInfo(typeFilter: Set<QuestionType>) {
        putDisposable(
            "socialInfo",
            viewState.api.getSocialInfo(typeFilter).subscribeBy(
                {
                    // The retry reloads the counts and also invalidates both pagers, so both lists
                    // fetch their pages again.
                    stateLiveData.postValue(ErrorState(it) {
                        loadSocialInfo(typeFilter)
                        unansweredFactory.invalidate()
                        answeredFactory.invalidate()
                    })
                },
                {
                    // Only the unanswered count from the response is kept.
                    unansweredCountLiveData.postValue(it.unansweredCount)
                }
            )
        )
    }

    fun loadQuiz(quizId: Long) {
        // doOnSuccess clears the trigger before the subscriber posts the quiz, so loading ends
        // before quizSubject fires.
        putDisposable(
            "getQuiz",
            viewState.api.getQuiz(quizId)
                .doOnSubscribe { showLoading() }
                .doOnSuccess { unansweredLoadingTrigger.postValue(false) }
                .subscribeBy(
                    {
                        unansweredLoadingTrigger.postValue(false)
                        stateLiveData.postValue(ErrorState(it) { loadQuiz(quizId) })
                    },
                    { quizSubject.postValue(it) }
                )
        )
    }

    fun showLoading() {
        unansweredLoadingTrigger.postValue(true)
    }

    /**
     * A null question is ignored; otherwise a question matches only when both id and type agree.
     */
    fun updateQuestion(question: Question?) {
        question?.let {
            unansweredFactory.updateWhere({
                (it as Question).id == question.id &&
                    it.type == question.type
            }, question)

            // Insert into the answered list unless one of its loaded pages already holds the question
            val answeredPages = answeredFactory.pages
            var answered: Question? = null
            // Loaded pages are read by position and the scan stops at the first match. For
            // example, a question with id 7 found on the second loaded page is left where it is.
            // If no loaded page holds it, it is inserted at index 0 of firstPage.
            for (index in 0 until answeredPages.size()) {
                answered = answeredPages.valueAt(index).data.firstOrNull {
                    it.id == question.id && it.type == question.type
                }
                if (answered != null) break
            }
            if (answered == null) {
                answeredFactory.insertItem(answeredFactory.firstPage, 0, question)
            }
        }
    }
}
