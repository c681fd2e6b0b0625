package app.uri

import coil.request.Options

/** Maps data of type [T] to another type [V]. */
interface Mapper<T, V> {
    /** Convert [data] of type [T] to type [V]. */
    fun map(data: T, options: Options): V?
}
