/*
 * Reads a poll and a man-of-the-match question with the app's own Gson and checks the LiveData
 * they expose before and after the user answers. Selecting an option changes both the option's
 * state and the question's state, and the test reads all of it through the now() helper.
 */
package se.velrivik.pitch.model.entities.social

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import app.di2.GsonModuleFactory
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Polls and men of the match as the app's Gson reads them from the backend, and what they show once answered. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QuestionRulesTest {

    /**
     * The app's Gson factory is used so that the "type" field picks the Question subtype (Poll or
     * ManOfTheMatch), which the casts below rely on.
     */
    private val gson = GsonModuleFactory(Any(), 0).get() as Gson

    private fun read(json: String) = gson.fromJson(json, Question::class.java)

    /**
     * Derived LiveData only updates while it is observed, so now() attaches an empty observer and
     * runs the main looper before reading the value.
     */
    private fun <T> LiveData<T>.now(): T? {
        observeForever { }
        shadowOf(Looper.getMainLooper()).idle()
        return value
    }

    @Test
    fun aPollShowsEachOptionsShareOfTheVotesOnceAnswered() {
        val poll = read("""{"type":"poll","id":5,"title":"Goal?","options":[{"id":1,"answers":2,"order":1,"text":"A"},
            {"id":2,"answers":1,"order":2,"text":"B"}]}""") as Poll
        assertEquals(true, poll.shareGone.now())

        // The user picks the second option; it had 1 answer, and the first option had 2.
        poll.options[1].selectAnswer()

        assertEquals(false, poll.shareGone.now())
        // The first option keeps 2 answers and the second now has 1 plus the user's, so each has 2
        // of 4, which is 50 percent.
        assertEquals(listOf(50, 50), poll.options.map { it.answeredPercentage.now() })
        assertEquals(listOf(false, true), poll.options.map { it.isUserAnswer.now() })
    }

    @Test
    fun aManOfTheMatchListsEveryOptionThenTheChosenOneAndARevealedOneItsWinner() {
        val json = """{"type":"man_of_the_match","id":7,"title":"Man of the match","totalAnswers":4,
            "options":[{"id":1,"answers":3,"order":1,"text":"Holm"},{"id":2,"answers":0,"order":2,"text":"Lind"}]"""
        // The same JSON, closed without "revealed", gives a question that is still open.
        val open = read("$json}") as ManOfTheMatch
        assertEquals(listOf("Holm", "Lind"), open.questions.now()!!.map { it.text })

        open.options[1].selectAnswer()

        // Once answered, the list shows only the chosen option.
        assertEquals(listOf("Lind"), open.questions.now()!!.map { it.text })
        // The chosen option's 0 answers plus the user's 1, taken against a totalAnswers of 4,
        // gives 25.
        assertEquals(25, open.options[1].percentageAnswered.now())
        // With "revealed": true, the list holds only the winner, the option with 3 of the 4
        // answers.
        assertEquals(listOf("Holm"), (read("""$json,"revealed":true}""") as ManOfTheMatch).questions.now()!!.map { it.text })
    }
}
