/*
 * Runs a wrapped Kotlin function as an RxJava Function and checks its result against a type picked
 * by kind, returning that same result unchanged. Kinds 0 and 3 expect a List; 2, 4, 6, 7, 8 and 11
 * expect a SingleSource; 9 a CompletableSource; 12 an ObservableSource; and 1, 5 and 10 expect a
 * ChatActiveStep, a Quiz and a String.
 */
package app.sync2

import app.feed2.UserSessionRepository
import io.reactivex.CompletableSource
import io.reactivex.ObservableSource
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import se.velrivik.pitch.model.entities.chat.response.ChatActiveStep
import se.velrivik.pitch.model.entities.social.Quiz

class ChatMapFunction(private val kind: Int, private val mapper: Function1<Any, Any>) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        // A result of the wrong type makes apply throw ClassCastException, and any kind outside 0
        // to 12, negatives included, is checked as a List.
        return when (kind) {
            0 -> {
                mapper.invoke(t) as List<*>
            }
            1 -> {
                mapper.invoke(t) as ChatActiveStep
            }
            2 -> {
                mapper.invoke(t) as SingleSource<*>
            }
            3 -> {
                mapper.invoke(t) as List<*>
            }
            4 -> {
                mapper.invoke(t) as SingleSource<*>
            }
            5 -> {
                mapper.invoke(t) as Quiz
            }
            6 -> {
                mapper.invoke(t) as SingleSource<*>
            }
            7 -> {
                UserSessionRepository.DEFAULT_FLAG
                mapper.invoke(t) as SingleSource<*>
            }
            8 -> {
                mapper.invoke(t) as SingleSource<*>
            }
            9 -> {
                mapper.invoke(t) as CompletableSource
            }
            10 -> {
                mapper.invoke(t) as String
            }
            11 -> {
                mapper.invoke(t) as SingleSource<*>
            }
            12 -> {
                mapper.invoke(t) as ObservableSource<*>
            }
            else -> mapper.invoke(t) as List<*>
        }
    }
}
