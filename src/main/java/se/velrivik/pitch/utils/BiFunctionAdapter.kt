package se.velrivik.pitch.utils

import io.reactivex.functions.BiFunction

/**
 * Wraps a two-argument Kotlin lambda so it can be passed where a BiFunction is expected.
 */
class BiFunctionAdapter(private val function: (Any?, Any?) -> Any?) : BiFunction<Any?, Any?, Any?> {
    // RxJava takes no null result, so a null from the lambda fails here.
    override fun apply(p0: Any, p1: Any): Any {
        return function(p0, p1)!!
    }

}
