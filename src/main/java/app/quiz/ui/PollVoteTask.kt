/*
 * RxJava Action that clears the unanswered loading flag, lowers the unanswered count by one and
 * records a poll content event keyed by the parent poll id.
 */
package app.quiz.ui

import analytics.events.ContentEvent
import app.analytics.properties.ContentType
import android.os.Handler
import android.os.Looper
import io.reactivex.functions.Action
import se.velrivik.pitch.model.entities.social.Poll
import se.velrivik.pitch.ui.fragment.social.SocialViewModel

class PollVoteTask(private val fragment: SocialViewModel, private val pollAnswer: Poll.PollAnswer) : Action {

    override fun run() {
        fragment.unansweredLoadingTrigger.postValue(false)

        val countLiveData = fragment.unansweredCountLiveData
        // LiveData.setValue must run on the main thread, so the read and the decrement are posted
        // there together. For example, a count of 3 becomes 2.
        Handler(Looper.getMainLooper()).post {
            val count = countLiveData.value
            // A null count is set back as null, so nothing is lowered until a value exists.
            countLiveData.value = count?.minus(1)
        }
        ContentEvent(ContentType.POLL, pollAnswer.parentPollId.toString()).collectEvents(androidx.activity.u.h)
    }
}
