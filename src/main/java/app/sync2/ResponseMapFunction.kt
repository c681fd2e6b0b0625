/*
 * Wraps a payload as an RxJava Function and reads that payload according to kind. For kinds 0 to
 * 13 the payload is a Kotlin function applied to the input, with the result cast to the type that
 * kind expects. For any other kind the payload must itself be a Comment.
 */
package app.sync2

import app.feed2.UserSessionRepository
import io.reactivex.CompletableSource
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import se.velrivik.pitch.model.entities.chat.StepAnswerModel
import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.model.entities.response.DataResponse
import se.velrivik.pitch.model.entities.social.Quiz
import se.velrivik.pitch.model.entities.socket.ChannelWithJoinPayload
import se.velrivik.pitch.model.entities.team.Match

/**
 * Casting payload to Function1<Any, Any> checks only that it is a function, not its parameter
 * types, so a payload built for other input types is not rejected here. A wrong payload or result
 * type throws ClassCastException from apply.
 */
class ResponseMapFunction(private val payload: Any, private val kind: Int) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        // Kinds 0 and 1 expect a List, 2 a DataResponse, 3 the Unit object, 4 a Quiz, 5 a Match, 9
        // a ChannelWithJoinPayload and 11 a StepAnswerModel. Kinds 6, 8, 10 and 13 expect a
        // CompletableSource, and 7 and 12 a SingleSource.
        return when (kind) {
            0 -> {
                val mapper = payload as Function1<Any, Any>
                mapper.invoke(t) as List<*>
            }
            1 -> {
                val mapper = payload as Function1<Any, Any>
                mapper.invoke(t) as List<*>
            }
            2 -> {
                val mapper = payload as Function1<Any, Any>
                mapper.invoke(t) as DataResponse<*>
            }
            3 -> {
                val mapper = payload as Function1<Any, Any>
                mapper.invoke(t) as Unit
            }
            4 -> {
                val mapper = payload as Function1<Any, Any>
                mapper.invoke(t) as Quiz
            }
            5 -> {
                val mapper = payload as Function1<Any, Any>
                mapper.invoke(t) as Match
            }
            6 -> {
                val mapper = payload as Function1<Any, Any>
                UserSessionRepository.DEFAULT_FLAG
                mapper.invoke(t) as CompletableSource
            }
            7 -> {
                val mapper = payload as Function1<Any, Any>
                UserSessionRepository.DEFAULT_FLAG
                mapper.invoke(t) as SingleSource<*>
            }
            8 -> {
                val mapper = payload as Function1<Any, Any>
                mapper.invoke(t) as CompletableSource
            }
            9 -> {
                val mapper = payload as Function1<Any, Any>
                mapper.invoke(t) as ChannelWithJoinPayload
            }
            10 -> {
                val mapper = payload as Function1<Any, Any>
                mapper.invoke(t) as CompletableSource
            }
            11 -> {
                val mapper = payload as Function1<Any, Any>
                mapper.invoke(t) as StepAnswerModel
            }
            12 -> {
                val mapper = payload as Function1<Any, Any>
                mapper.invoke(t) as SingleSource<*>
            }
            13 -> {
                val mapper = payload as Function1<Any, Any>
                mapper.invoke(t) as CompletableSource
            }
            // The input is an error here; the stored comment is returned in its place.
            else -> payload as Comment
        }
    }
}
