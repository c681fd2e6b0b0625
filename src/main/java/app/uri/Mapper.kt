package app.uri

import u6.m_2

/** Maps data of type [T] to another type [V]. */
interface Mapper<T, V> {
    /** Convert [data] of type [T] to type [V]. */
    fun map(data: T, options: m_2): V?
}
