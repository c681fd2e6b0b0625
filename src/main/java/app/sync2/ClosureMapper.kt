package app.sync2

import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.utils.cache

/** Forwards to the function held in [source]; [kind] tells which call site created the instance. */
class ClosureMapper(
    val source: Any?,
    val kind: Int,
) : io.reactivex.functions.Function<Any, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): Any? = when (kind) {
        0 -> (source as (Any?) -> Any?).invoke(t)
        1 -> (source as (Any?) -> Any?).invoke(t)
        2 -> (source as (Any?) -> Any?).invoke(t)
        3 -> (source as (Any?) -> Any?).invoke(t)
        4 -> (source as (Any?) -> Any?).invoke(t)
        5 -> (source as (Any?) -> Any?).invoke(t)
        6 -> (source as (Any?) -> Any?).invoke(t)
        7 -> (source as (Any?) -> Any?).invoke(t)
        8 -> (source as (Any?) -> Any?).invoke(t)
        9 -> (source as (Any?) -> Any?).invoke(t)
        10 -> {
            cache
            (source as (Any?) -> Any?).invoke(t)
        }
        11 -> (source as (Any?) -> Any?).invoke(t)
        12 -> (source as (Any?) -> Any?).invoke(t)
        13 -> (source as (Any?) -> Any?).invoke(t)
        14 -> (source as (Any?) -> Any?).invoke(t)
        // Error fallback: the incoming throwable is ignored and the held feed is returned.
        else -> source as Feed
    }
}
