/*
 * Holds the quiz screen's state as LiveData and submits the finished quiz's answers.
 * answerQuestion records an answer on the current quiz and clears the feedback message. endQuiz
 * builds a JSON body from the quiz, posts it through the api exposed by viewState, and keeps the
 * subscription under the "answerQuiz" disposable key. On failure the loading state becomes an
 * ErrorState whose retry calls endQuiz again. On success the returned score is merged into the
 * current quiz, which is published to both the quiz LiveData and viewState's quizSubject, and a
 * content event is tracked.
 */
package app.quiz.ui

import android.app.Application
import analytics.events.ContentEvent
import androidx.lifecycle.MutableLiveData
import app.analytics.properties.ContentType
import app.livedata.single.SingleLiveEvent
import app.state.ErrorState
import app.state.NullState
import app.state.ViewState
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import io.reactivex.rxkotlin.subscribeBy
import se.velrivik.pitch.model.entities.response.AdBanner
import se.velrivik.pitch.model.entities.social.Quiz
import se.velrivik.pitch.model.entities.social.QuizAnswerBody
import se.velrivik.pitch.utils.ComponentDelegatingApplication

class QuizViewModel(app: Application) : ComponentDelegatingApplication(app) {


    val feedbackMessage = MutableLiveData<String>()
    @JvmField
    val completionEvent = SingleLiveEvent<Boolean>()
    val errorEvent = SingleLiveEvent<Boolean>()
    val quiz: MutableLiveData<Quiz> = MutableLiveData()
    val loadingState = MutableLiveData<ViewState>(NullState)
    val adBanner = MutableLiveData<AdBanner>()

    fun answerQuestion(questionId: Int, answerId: Int) {
        val quizValue = quiz.value
        // Does nothing to any quiz when none is loaded yet, though the feedback message is still
        // cleared.
        quizValue?.answerOnQuestion(questionId, answerId)
        feedbackMessage.postValue("")
    }

    @Suppress("CheckResult")
    fun endQuiz() {
        // Resets any earlier error state first; with no quiz loaded the method returns after this
        // reset and sends nothing.
        loadingState.postValue(NullState)
        val quizValue = quiz.value
        if (quizValue == null) return
        val repository = viewState
        val quizAnswer = QuizAnswerBody.bodyFromQuiz(quizValue)
        // Request body: {"completion_time": ..., "answers": {key: answer}}
        val quizAnswerJson = JSONObject()
        // A null completion time is written as JSON null, so the key is always present in the
        // body.
        quizAnswerJson.put("completion_time", quizAnswer.completionTime ?: JSONObject.NULL)
        val answersJson = JSONObject()
        for ((key, value) in quizAnswer.answers) {
            // Null answers are written as JSON null rather than skipped, so every key of
            // quizAnswer.answers appears in the body.
            answersJson.put(key, value ?: JSONObject.NULL)
        }
        quizAnswerJson.put("answers", answersJson)
        val requestBody = quizAnswerJson.toString().toRequestBody("application/json".toMediaType())
        val answerRequest = repository.api.postQuizAnswer(quizValue.id, requestBody)
        putDisposable("answerQuiz", answerRequest.subscribeBy(
                {
                    app.crash.CrashReporter.getInstance().log("End quiz error: ${it.message}")
                    loadingState.postValue(ErrorState(it) {
                        endQuiz()
                    })
                },
                {
                    // Only the score is copied into the quiz currently held, keeping its local
                    // answers; if the LiveData holds no quiz by then, the response quiz itself is
                    // published instead.
                    quiz.value?.let { quiz ->
                        quiz.score = it.score
                        this.quiz.postValue(quiz)
                        viewState.quizSubject.onNext(quiz)
                    } ?: run {
                        this.quiz.postValue(it)
                        viewState.quizSubject.onNext(it)
                    }
                    // A missing context throws here, after the quiz has already been published to
                    // the LiveData and the subject.
                    val context = androidx.activity.u.h
                            ?: throw UninitializedPropertyAccessException("lateinit property context has not been initialized")
                    // Uses quizValue captured before the request, so the tracked id belongs to the
                    // submitted quiz even if the quiz LiveData changed meanwhile.
                    ContentEvent(ContentType.QUIZ, quizValue.objectId).track(context)
                }
        ))
    }
}
