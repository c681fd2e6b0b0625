package app.uri

import d20.u
import u6.m_2

/**
 * Options are ignored; the result comes straight from the input and may be null.
 */
class SourceFieldMapper : Mapper<u, Any?> {
    override fun map(data: u, options: m_2) = data.i
}
