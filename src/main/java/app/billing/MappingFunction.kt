/*
 * Adapts a Kotlin function to an RxJava Function and casts its result to a type chosen by index.
 * Indices 0 and 7 give CompletableSource, 1 gives SingleSource and 5 gives ObservableSource.
 * Indices 2 to 4, 6, 8 and 9 give the listed model and key types, and any other index gives Int.
 */
package app.billing

import se.velrivik.pitch.model.entities.chat.response.ChatActiveStep
import se.velrivik.pitch.model.entities.response.DataResponse
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.utils.Nullable2
import java.security.PublicKey

class MappingFunction(private val index: Int, private val function: (Any?) -> Any?) : io.reactivex.functions.Function<Any?, Any?> {

    override fun apply(t: Any): Any? {
        // A result of another type throws ClassCastException, while null passes any branch because
        // every target type is nullable.
        return when (index) {
            0 -> function.invoke(t) as io.reactivex.CompletableSource?
            1 -> function.invoke(t) as io.reactivex.SingleSource<*>?
            2 -> function.invoke(t) as ChatActiveStep?
            3 -> function.invoke(t) as Feed?
            4 -> function.invoke(t) as Nullable2<*>?
            5 -> function.invoke(t) as io.reactivex.ObservableSource<*>?
            6 -> function.invoke(t) as DataResponse<*>?
            7 -> function.invoke(t) as io.reactivex.CompletableSource?
            8 -> function.invoke(t) as PublicKey?
            9 -> function.invoke(t) as Boolean?
            else -> function.invoke(t) as Int?
        }
    }

}
