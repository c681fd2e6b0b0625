package app.quiz.ui

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.model.entities.social.QuestionType
import se.velrivik.pitch.signInAsStandInUser
import se.velrivik.pitch.ui.ForzaApplication

/** Needs the backend stand-in at the configured base URL (.ci/run starts it). */
@RunWith(ContentProvidersTestRunner::class)
class QuizViewModelTest {

    @Test
    fun finishedQuizIsSentToTheBackendAndCountsAsAnswered() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        signInAsStandInUser(app, "quiz-test")
        val model = QuizViewModel(app)
        val api = model.viewState.api
        fun answered() = api.getSocialInfo(setOf(QuestionType.QUIZ)).blockingGet().answeredCount

        // The quiz screens get the quiz the social screen loaded, answer its step and end it.
        model.quiz.value = api.getQuiz(2).blockingGet()
        model.answerQuestion(1, 1)
        model.endQuiz()
        idleUntil { answered() == 1 || model.loadingState.value is app.state.ErrorState }

        assertEquals(1, answered())
        assertEquals(1, model.quiz.value!!.steps.single().userAnswer!!.id)
    }
}
