package app.db2

import app.feed.model.LocalLike

/**
 * Repository of LocalLike; this lookup matches both a Long id and a state string.
 */
interface ReferenceRepository : Repository<LocalLike> {

    fun removeAll(): kw.i_2

    fun findByIdAndName(id: Long, currentState: String): pw.b_2<*>

}
