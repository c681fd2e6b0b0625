/*
 * Exercises SocialViewModel against the backend: one test votes on a poll and waits until the
 * backend's answered count reaches one, and the other loads an unknown quiz and checks that
 * loading ends once the error state arrives. Each test signs in its own user before building the
 * model.
 */
package se.velrivik.pitch.ui.fragment.social

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.model.entities.social.Poll
import se.velrivik.pitch.model.entities.social.QuestionType
import se.velrivik.pitch.signInAsStandInUser
import se.velrivik.pitch.ui.ForzaApplication

/** Needs the backend stand-in at the configured base URL (.ci/run starts it). */
@RunWith(ContentProvidersTestRunner::class)
class SocialViewModelTest {

    @Test
    fun pollVoteReachesTheBackendAndMovesThePollToAnswered() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        signInAsStandInUser(app, "poll-test")
        val model = SocialViewModel(app)
        val api = model.viewState.api
        // Queries the backend again on every call, so each check in idleUntil sees a fresh count.
        fun answered() = api.getSocialInfo(setOf(QuestionType.POLL)).blockingGet().answeredCount
        val poll = api.getSocialQuestions(1, 10, false, types = setOf(QuestionType.POLL)).blockingGet()
            .data.filterIsInstance<Poll>().first()

        model.answerPoll(poll.options.last())
        // The ErrorState branch ends the wait as soon as the vote fails, and the assertion below
        // then reports the failure.
        idleUntil { answered() == 1 || model.stateLiveData.value is app.state.ErrorState }

        assertEquals(1, answered())
        assertEquals(poll.options.last().id, poll.selectedOption)
    }

    // A quiz the backend does not have fails to load: the error shows and the loading indicator goes off.
    @Test
    fun aQuizThatFailsToLoadStopsTheLoading() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        signInAsStandInUser(app, "quiz-test")
        val model = SocialViewModel(app)

        model.loadQuiz(987654)
        idleUntil { model.stateLiveData.value is app.state.ErrorState }

        // A null value fails this too, so the trigger must hold an explicit false.
        assertEquals(false, model.unansweredLoadingTrigger.value)
    }
}
