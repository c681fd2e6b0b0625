/*
 * Adapts many lambda shapes to a single RxJava Function, with kind choosing how payload is cast
 * before it is applied to the input. Kinds 0 to 12 each call payload as a one-argument function,
 * and only the declared result type differs between them. Any other kind ignores the input and
 * returns payload itself as a Comment. The casts to function types are unchecked, so only a
 * payload that is not a one-argument function fails at the cast. A wrong result type is not
 * noticed here, because apply returns Any?.
 */
package app.feed2

import se.velrivik.pitch.model.entities.response.AdBanner
import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.model.entities.starting11.Starting11Formation
import se.velrivik.pitch.model.entities.tournaments.TournamentDetailsResponse
import se.velrivik.pitch.utils.Nullable2

class FunctionDispatcher(private val payload: Any, private val kind: Int) : io.reactivex.functions.Function<Any, Any?> {
    override fun apply(input: Any): Any? {
        return when (kind) {
            0 -> (payload as ((Any?) -> AdBanner?)).invoke(input)
            1 -> (payload as ((Any?) -> io.reactivex.SingleSource<*>?)).invoke(input)
            2 -> (payload as ((Any?) -> io.reactivex.SingleSource<*>?)).invoke(input)
            // Kind 3 yields Unit, so downstream receives Unit rather than a mapped value.
            3 -> (payload as ((Any?) -> Unit)).invoke(input)
            4 -> (payload as ((Any?) -> io.reactivex.SingleSource<*>?)).invoke(input)
            5 -> (payload as ((Any?) -> Starting11Formation)).invoke(input)
            6 -> (payload as ((Any?) -> List<*>?)).invoke(input)
            7 -> (payload as ((Any?) -> TournamentDetailsResponse)).invoke(input)
            // Kind 8 reads DEFAULT_FLAG first and then applies payload the same way kinds 9 and 10
            // do.
            8 -> {
                val send = UserSessionRepository.DEFAULT_FLAG
                (payload as ((Any?) -> io.reactivex.CompletableSource?)).invoke(input)
            }
            9 -> (payload as ((Any?) -> io.reactivex.CompletableSource?)).invoke(input)
            10 -> (payload as ((Any?) -> io.reactivex.CompletableSource?)).invoke(input)
            11 -> (payload as ((Any?) -> io.reactivex.ObservableSource<*>?)).invoke(input)
            12 -> (payload as ((Any?) -> Nullable2<*>)).invoke(input)
            // On error, fall back to the original comment
            else -> payload as Comment
        }
    }
}
