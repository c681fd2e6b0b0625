/*
 * Stores LocalLike rows, clears them, and looks one up by id together with a state string.
 */
package app.db2

import io.reactivex.Completable
import io.reactivex.Single

import app.feed.model.LocalLike

interface ReferenceRepository : Repository<LocalLike> {

    fun removeAll(): Completable

    fun findByIdAndName(id: Long, currentState: String): Single<LocalLike>

}
