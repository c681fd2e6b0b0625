package app.db2

import io.reactivex.Completable

/**
 * Shared operations. Each DAO writes rows through at least one of the two; the other one falls
 * back to it.
 */
interface Repository<T> {

    fun insert(request: T): Completable = insertAll(arrayListOf(request))

    fun insertAll(request: ArrayList<T>): Completable = Completable.concat(request.map { insert(it) })

}
