/*
 * Holds the API, the socket channel repository, Gson and a quiz BehaviorSubject, and defines the
 * QuizEvent types for poll reveal, poll publish and errors.
 */
package app.feed2

import api.PitchApi
import app.channel.ChannelRepository
import com.google.gson.Gson
import se.velrivik.pitch.model.ForzaException
import se.velrivik.pitch.model.entities.social.Quiz
import com.google.gson.annotations.SerializedName

class QuizRepository(
    val api: PitchApi,
    private val socketRepository: ChannelRepository,
    val gson: Gson
) {
    /**
     * Starts empty and replays the latest quiz to each new subscriber.
     */
    val quizSubject: io.reactivex.subjects.BehaviorSubject<Quiz> = io.reactivex.subjects.BehaviorSubject.create()


    /**
     * Poll event fields map from JSON keys id, match_id and premium through Gson; matchId may be
     * null.
     */
    sealed class QuizEvent {
        data class PollRevealed(
            @SerializedName("id") var pollId: Long,
            @SerializedName("match_id") var matchId: Long?
        ) : QuizEvent()

        data class PollPublished(
            @SerializedName("id") var pollId: Long,
            @SerializedName("match_id") var matchId: Long?,
            @SerializedName("premium") var premium: Boolean
        ) : QuizEvent()

        data class Error(
            val error: ForzaException
        ) : QuizEvent()
    }
}
